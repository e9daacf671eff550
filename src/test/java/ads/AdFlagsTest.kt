/*
 * Checks, under Robolectric, that interstitial loading follows the remote-config flags. With
 * defaults only, one request goes out and both loads answer false. Once fetched values are
 * applied, the request limit rises and the screen flags read back typed from the preference store.
 * The preference provider gets the test application's context when the class is built. After each
 * test, the remote-config defaults are emptied and the request counter is set back to zero.
 */
package ads

import android.app.Application
import android.os.Looper
import bridge.CompletionDispatcher
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.preference.provider.PreferenceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import id.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdFlagsTest {
    private val app = RuntimeEnvironment.getApplication().also { PreferenceProvider.context = it }
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    @After
    fun clear() {
        remoteConfig.setDefaultsAsync(emptyMap())
        // Resetting the static counter keeps one test's requests from counting toward the next.
        InterstitialAdManager.requestCount = 0
    }

    @Test
    fun unsetFlagsKeepTheirDefaultsUntilFetchedValuesArriveTyped() {
        // Reset here as well, so the count starts at zero whatever ran before.
        InterstitialAdManager.requestCount = 0
        val answers = mutableListOf<Boolean>()
        repeat(2) { InterstitialAdManager.loadAd(app) { answers += it } }
        // Idling the main looper runs the posted load callbacks before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        // One interstitial request by default; the second load answers "none" without asking.
        assertEquals(1, InterstitialAdManager.requestCount)
        assertEquals(listOf(false, false), answers)

        // Fetched values land typed, so the flags' own readers see them in place of their defaults.
        remoteConfig.setDefaultsAsync(mapOf("AM_INTERSTITIAL_AD_REQ" to 2L, "Setting_Screen_BACK_INTER" to false,
            "MAIN_BACK_INTERSTITIAL" to true, "DICTIONARY_SCREEN_INTERSTITIAL" to false))
        // Passes a fetch task that already succeeded, so the dispatcher copies the values across
        // as if a fetch had just finished.
        CompletionDispatcher(remoteConfig, 8).onComplete(Tasks.forResult(true))
        InterstitialAdManager.loadAd(app) {}
        // With the limit now 2, a third load sends a second request.
        assertEquals(2, InterstitialAdManager.requestCount)
        val store = AppPreferences.getInstance()
        // Each default passed is the opposite of the fetched value, so the assert fails if nothing
        // was stored.
        assertFalse(store.getBoolean("Setting_Screen_BACK_INTER", true))
        assertTrue(store.getBoolean("MAIN_BACK_INTERSTITIAL", false))
        assertFalse(store.isEnabled("DICTIONARY_SCREEN_INTERSTITIAL"))
    }
}
