/*
 * A (Boolean) -> Unit callback that ignores its flag, so both outcomes navigate up exactly one
 * destination from the camera fragment.
 */
package camera

import app.util2.AppUtils
import com.example.playground.myapplication.ui.camera.CameraFragment

/** After the interstitial (shown or not), the camera screen is left. */
class CameraAction(private val fragment: CameraFragment) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        AppUtils.findNavController(fragment).navigateUp()
    }
}
