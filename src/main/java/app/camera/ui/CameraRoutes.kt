/*
 * Holds the navigation step from the camera screen to the cropper as a function value; JvmField
 * exposes it to Java as a plain static field.
 */
package app.camera.ui

import androidx.navigation.NavController
import com.multiple.language.translator.dictionary.text.translation.R

object CameraRoutes {
    /** A picture is in the hand-off holder: on to the cropper. */
    @JvmField
    val imagePicked: (NavController) -> Unit = { it.navigate(R.id.action_cameraFragment_to_cropperFragment) }
}
