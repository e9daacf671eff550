/*
 * Handles a tap on the camera feature: it logs an analytics event, then asks the fragment's
 * navigation controller to move from lanvaRoFragment to the camera screen.
 */
package lanvaro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.example.playground.myapplication.ui.multi_translation.LanvaRoFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.multiple.language.translator.dictionary.text.translation.R
import listener.BaseClickListener

class CameraClickListener(val fragment: LanvaRoFragment): BaseClickListener() {
    override fun onClick() {
         // The event is logged on every tap, before and regardless of the destination check below.
         Firebase.analytics.logEvent("CAMERA_FEATURE") {
            param("Camera_feature","user clicked")
        }
        val navController = fragment.findNavController()
        // Navigation is passed as a lambda to runIfCurrentDestination with the lanvaRoFragment id
        // instead of being called directly.
        fragment.runIfCurrentDestination(navController,R.id.lanvaRoFragment){
            navigate(ActionOnlyNavDirections(R.id.action_lanvaRoFragment_to_cameraFragment))
        }
    }

}
