/*
 * Applies the stored app language to a context. The language is read from the pref_language
 * preferences and becomes the process default locale. A context that is not the Application is
 * then wrapped in a configuration carrying that locale.
 */
package locale

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/** Puts the application in the app language that the localization library stores. */
class LanguageHelper {
    fun onAttach(context: Context): Context {
        val prefs = context.getSharedPreferences("pref_language", Context.MODE_PRIVATE)
        // The chosen key_language wins, then key_default_language, then the device locale. For
        // example, a stored "pt_BR" becomes the tag "pt-BR" below.
        val language = prefs.getString("key_language", prefs.getString("key_default_language", null))
            ?: Locale.getDefault().toString()
        val locale = Locale.forLanguageTag(language.replace('_', '-'))
        Locale.setDefault(locale)
        // The Application stays itself (libraries cast its application context); its resources come localized from its base.
        if (context is Application) return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    fun getResources(context: Context?, resources: Resources): Resources = context?.resources ?: resources
}
