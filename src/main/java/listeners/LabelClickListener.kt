/*
 * Routes a home-screen label click by its action code: 0 goes to the conversation screen and
 * anything else to the language picker.
 */
package listeners

import android.view.View
import androidx.core.os.bundleOf
import com.example.playground.myapplication.ui.main.MainFragment
import com.multiple.language.translator.dictionary.text.translation.R

/** Home: 0 opens the conversation, 1 the source-language picker. */
class LabelClickListener(private val fragment: MainFragment, private val action: Int) : View.OnClickListener {
    /**
     * For every non-zero action, lang_type 0 is passed to the picker.
     */
    override fun onClick(v: View) {
        if (action == 0) fragment.openScreen(R.id.conversationFragment)
        else fragment.openScreen(R.id.languageFragment, bundleOf("lang_type" to 0))
    }
}
