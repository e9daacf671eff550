/*
 * Handles home tile clicks. For action 0 the camera screen is opened only from the permission
 * handler's granted callback. Any other action opens the subscription screen directly.
 */
package listeners

import android.Manifest
import android.view.View
import com.example.playground.myapplication.ui.main.MainFragment
import com.multiple.language.translator.dictionary.text.translation.R
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

/** Home tiles: 0 opens the camera once its permission is granted, 1 the subscription screen. */
class TabClickListener(private val fragment: MainFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            Permissions.check(fragment.requireContext(), Manifest.permission.CAMERA, null, object : PermissionHandler() {
                // Only onGranted is overridden here, so navigation follows only a grant.
                override fun onGranted() = fragment.openScreen(R.id.cameraFragment)
            })
        } else {
            fragment.openScreen(R.id.purchaseFragment)
        }
    }
}
