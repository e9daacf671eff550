/*
 * Walks the settings screen row by row. It switches to dark mode and checks that the activity
 * recreated into night mode keeps the settings screen. It checks that the privacy and more-apps
 * rows open the links held in preferences, and that rate-us opens the store link or falls back to
 * the web page when nothing handles the store link. Finally it checks that the history, favourite
 * and app-language rows each open their screen and come back. All interaction goes through
 * ScreenSteps, so after the theme change every lookup follows the recreated activity.
 */
package com.example.playground.myapplication.ui.settings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.example.playground.myapplication.TranslatorApp
import com.example.playground.myapplication.ui.settings.ScreenSteps.click
import com.example.playground.myapplication.ui.settings.ScreenSteps.destination
import com.multiple.language.translator.dictionary.text.translation.R
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import id.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class SettingsJobTest {
    /**
     * The default night mode is static process state. Resetting it after the test keeps dark mode
     * from reaching later tests.
     */
    @After
    fun dayMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun eachRowDoesItsJob() {
        val app = RuntimeEnvironment.getApplication()
        ScreenSteps.start()
        click(R.id.side_menu)
        assertEquals(R.id.settingsFragment, destination())

        // Robolectric destroys neither finished activities nor earlier tests' ones, as a device would,
        // so only this activity is left to follow the mode. It is recreated with the settings screen.
        @Suppress("UNCHECKED_CAST")
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<Any>
        delegates.clear()
        // The collection holds weak references to delegates, so the current activity's delegate is
        // added wrapped the same way.
        delegates.add(WeakReference((ScreenSteps.resumed as AppCompatActivity).delegate))
        // The switch saves the preference and sets night mode. The activity is then recreated,
        // which is why the checks read ScreenSteps.resumed again rather than an earlier reference.
        click(R.id.themeswitch)
        assertTrue(AppPreferences.getInstance().getBoolean("IS_DARK", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, ScreenSteps.resumed!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals(R.id.settingsFragment, destination())

        // The link is read from preferences when the row is clicked, so storing it first decides
        // the URL that is opened.
        AppPreferences.getInstance().putString("APP_PRIVACY_LINK", "https://example.org/privacy")
        click(R.id.privacy_policy)
        assertEquals("https://example.org/privacy", shadowOf(app).nextStartedActivity.dataString)
        AppPreferences.getInstance().putString("APP_STORE_LINK", "https://example.org/apps")
        click(R.id.more_apps)
        assertEquals("https://example.org/apps", shadowOf(app).nextStartedActivity.dataString)

        // The store link is built from the package name, so its expected value matches whatever
        // package the test runs under.
        val market = "market://details?id=" + app.packageName
        click(R.id.rate_us)
        assertEquals(market, shadowOf(app).nextStartedActivity.dataString)
        // Without a store app the market link fails and the web page opens.
        val web = "http://play.google.com/store/apps/details?id=" + app.packageName
        // Only the web link is registered as resolvable. The store link still has no handler.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // With activity checking on, starting an intent that nothing resolves throws. That makes
        // the store link fail, and the app falls back to the web link.
        shadowOf(app).checkActivities(true)
        click(R.id.rate_us)
        assertEquals(web, shadowOf(app).nextStartedActivity.dataString)
        // Turning checking off again keeps later starts in this test from being checked.
        shadowOf(app).checkActivities(false)

        // Each row opens its own screen, and that screen's back button returns to settings.
        for ((row, screen) in listOf(R.id.history to R.id.historyFragment, R.id.favorite to R.id.favoriteFragment,
                R.id.appLanguage to R.id.appLangFragment)) {
            click(row)
            assertEquals(screen, destination())
            click(R.id.backBtn)
            assertEquals(R.id.settingsFragment, destination())
        }
        // The settings screen's own back button, with a lowercase id, returns to home.
        click(R.id.backbtn)
        assertEquals(R.id.mainFragment, destination())
    }
}
