/*
 * Passed to the permission library's check for the translation screen. Only the grant is handled
 * here: the camera opens through OpenCameraAction only after the permission is given.
 */
package app.translation

import com.example.playground.myapplication.ui.translation.TranslationFragment
import com.nabinbhandari.android.permissions.PermissionHandler

/** Opens the camera from the translation screen once the camera permission is granted. */
class CameraPermissionHandler(private val fragment: TranslationFragment) : PermissionHandler() {
    override fun onGranted() {
        OpenCameraAction(fragment).perform()
    }
}
