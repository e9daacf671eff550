/*
 * setLocale forwards a language code to the localization base activity's setLanguage.
 */
package base

import com.akexorcist.localizationactivity.ui.LocalizationActivity

/** Activities in the app language. */
open class BaseActivity : LocalizationActivity() {
    fun setLocale(language: String) = setLanguage(language)
}
