/*
 * One click listener serves three buttons on the translation screen, chosen by the action code
 * given at construction: 0 shares the translated text, 1 swaps the source and target languages,
 * and any other value hides the keyboard and goes back. It reads and writes the fragment's
 * binding, its language view model and the shared AppPreferences, so it must only fire while the
 * fragment is attached, because requireContext throws otherwise.
 */
package app.translation

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.example.playground.myapplication.data.Language
import com.example.playground.myapplication.ui.translation.TranslationFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.multiple.language.translator.dictionary.text.translation.R
import params.BundleBuilder
import id.AppPreferences
import sdk.SdkApp
import tracking.AnalyticsProvider
import androidx.navigation.fragment.NavHostFragment

class TranslationActionListener(
    private val fragment: TranslationFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Create the shared analytics instance on first use.
                if (AnalyticsProvider.instance == null) {
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from each creating an instance.
                    synchronized(AnalyticsProvider.lock) {
                        if (AnalyticsProvider.instance == null) {
                            val app = SdkApp.getInstance()
                            app.ensureAlive()
                            AnalyticsProvider.instance = FirebaseAnalytics.getInstance(app.context)
                        }
                    }
                }
                val analytics = AnalyticsProvider.instance!!
                analytics.logEvent("Share_text_translation", BundleBuilder(3).bundle)
                val context = fragment.requireContext()
                val translatedText = fragment.binding.translatedText.text
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_subject))
                sendIntent.putExtra(Intent.EXTRA_TEXT, translatedText)
                // The chooser, titled with share_using, lets the user pick the receiving app each
                // time instead of reusing a default.
                context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_using)))
            }

            1 -> {
                // Swap the source and target languages.
                val targetLangUi = fragment.binding.tarLang.text
                val sourceLangUi = fragment.binding.srcLang.text
                // Both stored codes are read before any write, so the swap uses the old values.
                // When nothing is stored yet, the defaults are "en" for the source and "es" for
                // the target.
                val srcCodeOriginal = AppPreferences.getInstance().getString(
                    "SRC_CODE",
                    "en"
                )
                val tarCodeOroginal = AppPreferences.getInstance().getString(
                    "TAR_CODE",
                    "es"
                )
                // Names are taken from the on-screen labels and codes from preferences. For
                // example, source en/English with target es/Spanish becomes source es/Spanish with
                // target en/English.
                AppPreferences.getInstance().preferences.edit().putString("SRC_CODE", tarCodeOroginal).apply()
                AppPreferences.getInstance().preferences.edit()
                    .putString("SRC_LANG", targetLangUi.toString())
                    .apply()
                AppPreferences.getInstance().preferences.edit()
                    .putString("TAR_LANG", sourceLangUi.toString())
                    .apply()
                AppPreferences.getInstance().preferences.edit().putString("TAR_CODE", srcCodeOriginal).apply()
                // The LiveData values are updated as well so observers see the swap. setValue
                // requires the main thread, which is where onClick runs.
                fragment.languageViewModel.sourceLanguage.setValue(
                    Language(
                        targetLangUi.toString(),
                        tarCodeOroginal
                    )
                )
                fragment.languageViewModel.targetLanguage.setValue(
                    Language(
                        sourceLangUi.toString(),
                        srcCodeOriginal
                    )
                )
            }

            else -> {
                val context = fragment.requireContext()
                // fragment.view is null before the view is created or after it is destroyed. In
                // that case the keyboard is left alone, but the back navigation still happens.
                val focusedView = fragment.view
                if (focusedView != null) {
                    val inputManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The view's window token identifies the window whose soft keyboard is closed;
                    // the flags value 0 requests no extra behavior.
                    inputManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
                }
                // navigateUp returns to the previous destination in the navigation graph.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
