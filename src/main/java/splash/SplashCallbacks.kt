/*
 * Supplies the splash screen's callbacks: one stores whether the primary native ad loaded, one
 * logs the secondary ad's result, and a suspend start-up task logs that it began.
 */
package splash

import android.app.Activity
import android.util.Log
import ads.AdState
import kotlinx.coroutines.CoroutineScope

/** Records whether the splash's primary native ad loaded. */
class NativeAdLoadedCallback(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        // Skips the write once the activity is finishing, so a late callback leaves the flag as it
        // was.
        if (!activity.isFinishing) AdState.nativeAdLoaded = loaded
    }
}

object SecondaryAdLoadedCallback : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        Log.d("SPLASH", "secondary native loaded: $loaded")
    }
}

class StartupTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("SPLASH", "started")
    }
}
