/*
 * Reads this screen's arguments from a Bundle. The key speech_data must be present, although its
 * value may be null; a missing key throws IllegalArgumentException.
 */
package app.translation

import android.os.Bundle
import androidx.navigation.NavArgs

data class TranslationFragmentArgs(
    val speechData: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TranslationFragmentArgs {
            // Setting the class loader lets the bundle unparcel values using this app's classes.
            bundle.setClassLoader(TranslationFragmentArgs::class.java.classLoader)
            val speechData = if (bundle.containsKey("speech_data")) {
                bundle.getString("speech_data")
            } else {
                throw IllegalArgumentException("Required argument \"speech_data\" is missing and does not have an android:defaultValue")
            }
            return TranslationFragmentArgs(speechData)
        }
    }
}
