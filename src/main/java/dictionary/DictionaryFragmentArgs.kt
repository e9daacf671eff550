/*
 * Navigation arguments: fromBundle reads "word", and word is null when the bundle lacks that key.
 */
package dictionary

import android.os.Bundle
import androidx.navigation.NavArgs

data class DictionaryFragmentArgs(val word: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DictionaryFragmentArgs = DictionaryFragmentArgs(bundle.getString("word"))
    }
}
