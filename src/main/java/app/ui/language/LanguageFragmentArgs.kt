/*
 * Carries the integer language type passed to a language screen, rebuilt from a Bundle under
 * "lang_type" and defaulting to 0 when that key is absent.
 */
package app.ui.language

import android.os.Bundle
import androidx.navigation.NavArgs

data class LanguageFragmentArgs(val langType:Int=0):NavArgs{
    companion object{
        @JvmStatic
        fun fromBundle(bundle:Bundle):LanguageFragmentArgs{
            bundle.classLoader= LanguageFragmentArgs::class.java.classLoader
            return LanguageFragmentArgs(
                if(bundle.containsKey("lang_type")) bundle.getInt("lang_type")
                else 0
            )
        }
    }
}
