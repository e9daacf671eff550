/*
 * Runs when the rewarded ad ends and receives whether a reward was earned.
 */
package app.camera.ui

import app.state.AppState
import app.util2.ProgressDialogHolder
import com.example.playground.myapplication.ui.camera.CameraFragment

/** End of the rewarded ad: the loading dialog goes; a reward earns one more gallery pick. */
class RewardedAdCallback(private val fragment: CameraFragment) : (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean) {
        ProgressDialogHolder.dialog?.dismiss()
        // isAdded keeps a detached fragment from having its count reset or the gallery opened;
        // setting usageCount to 0 is what grants the extra pick.
        if (rewarded && fragment.isAdded) {
            AppState.usageCount = 0
            fragment.openGallery()
        }
    }
}
