/*
 * Routes a home-screen click to the settings or the dictionary, depending on the action code fixed
 * at construction.
 */
package listeners

import android.view.View
import androidx.core.os.bundleOf
import com.example.playground.myapplication.ui.main.MainFragment
import com.multiple.language.translator.dictionary.text.translation.R

/** Home: 0 opens the settings, 1 the dictionary. */
class ContainerClickListener(private val fragment: MainFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any code other than 0 takes the else branch and opens the dictionary with a null word
        // argument.
        if (action == 0) fragment.openScreen(R.id.settingsFragment)
        else fragment.openScreen(R.id.dictionaryFragment, bundleOf("word" to null))
    }
}
