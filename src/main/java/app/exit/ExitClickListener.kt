/*
 * Dismisses the exit dialog, then finishes its host activity and those below it that share its
 * affinity.
 */
package app.exit

import android.view.View
import com.example.playground.myapplication.ui.exit.ExitDialog

/** "Yes" on the exit dialog: closes the app. */
class ExitClickListener(private val dialog: ExitDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.requireActivity().finishAffinity()
    }
}
