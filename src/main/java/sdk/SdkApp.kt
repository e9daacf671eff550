/*
 * Wraps a FirebaseApp so start-up code can read its application context.
 */
package sdk

import com.google.firebase.FirebaseApp

/** The default Firebase app, as the analytics start-up reads it. */
class SdkApp(private val app: FirebaseApp) {
    val context get() = app.applicationContext
    /**
     * Throws IllegalStateException if the application context is null; otherwise returns it.
     */
    fun ensureAlive() = checkNotNull(app.applicationContext)

    companion object {
        fun getInstance() = SdkApp(FirebaseApp.getInstance())
    }
}
