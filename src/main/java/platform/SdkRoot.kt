/*
 * Gives one place to reach the Firebase KTX entry object.
 */
package platform

import com.google.firebase.ktx.Firebase

object SdkRoot {
    val instance = Firebase
}
