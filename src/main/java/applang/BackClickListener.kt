/*
 * Any click calls navigateUp on the nav controller that AppUtils finds for the fragment, returning
 * to the previous destination.
 */
package applang

import android.view.View
import app.util2.AppUtils
import com.example.playground.myapplication.ui.app_locale.AppLangFragment

/** Back arrow of the app-language screen. */
class BackClickListener(private val fragment: AppLangFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppUtils.findNavController(fragment).navigateUp()
    }
}
