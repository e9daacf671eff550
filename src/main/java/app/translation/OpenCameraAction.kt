/*
 * Handles the camera button by logging a CAMERA_FEATURE analytics event with one "user clicked"
 * parameter, then moving from the translation screen to the camera screen through the fragment's
 * nav controller. The destination check matters because the Navigation library throws when asked
 * to navigate by an action id that the current destination does not define, which can happen if a
 * second tap arrives after the first one has already left the screen.
 */
package app.translation

import actions.BaseAction
import com.example.playground.myapplication.ui.translation.TranslationFragment
import com.multiple.language.translator.dictionary.text.translation.R
import params.BundleBuilder
import platform.SdkRoot
import tracking.AnalyticsProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ActionOnlyNavDirections

class OpenCameraAction(private val fragment: TranslationFragment) : BaseAction() {
    override fun perform() {
        val analytics = AnalyticsProvider.analytics(SdkRoot.instance)
        val params = BundleBuilder(3)
        params.putString("Camera_feature", "user clicked")
        analytics.logEvent("CAMERA_FEATURE", params.bundle)
        val navController =
            NavHostFragment.findNavController(fragment)
        // Navigates to the camera only while the translation screen is the current destination.
        fragment.runIfOnDestination(
            navController,
            R.id.translationFragment
        ) {
            navigate(ActionOnlyNavDirections(R.id.action_translationFragment_to_cameraFragment))
        }
    }
}
