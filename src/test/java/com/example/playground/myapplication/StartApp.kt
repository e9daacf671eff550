/*
 * Starts the app as a launcher would, and other tests share the launch path through launch(),
 * which returns the activity reached after the splash. launch() creates the manifest's content
 * providers and runs the launcher intent's activity. It then polls real time and the main looper
 * together until the splash button shows, clicks it and runs whatever activity the splash started.
 * run() is the common step that builds an activity from an explicit intent and drains the main
 * looper. The start test uses native graphics, so drawing the decor view yields real pixels for
 * the PNG.
 */
package com.example.playground.myapplication

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.multiple.language.translator.dictionary.text.translation.R
import java.io.File
import java.time.Duration
import localserver.LocalServices
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** README's start command: starts the app under Robolectric as a launcher does and draws its home screen to a PNG. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val decor = launch().window.decorView
        // The bitmap takes the size the decor view was laid out to under the configured screen
        // qualifiers.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The path is relative to the test run's working directory, and absoluteFile makes the
        // printed line show where the PNG landed.
        val png = File("target/home.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(png)
    }

    companion object {
        /** Points the app at the local web stand-in, runs the manifest's launcher activity, waits out the splash and clicks its button. */
        fun launch(): Activity {
            LocalServices.point()
            val app = RuntimeEnvironment.getApplication()
            // As the system does at process start, the manifest's content providers are created (androidx.startup's among them).
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers?.forEach {
                // ML Kit keeps its context for the whole JVM, as for a process: it starts once.
                if (it.name == MlKitInitProvider::class.java.name && runCatching { MlKitContext.getInstance() }.isSuccess) return@forEach
                // create(it) hands over the ProviderInfo, so each provider is attached with its
                // manifest authority and metadata. A name that is not a ContentProvider subclass
                // makes asSubclass throw.
                Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
            }
            // The manifest must declare a launcher activity, or the !! fails here.
            val splash = run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            val button = splash.requireViewById<View>(R.id.button)
            // The splash timer is a java.util.Timer on real time; its task posts to the main looper.
            val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
            while (button.visibility != View.VISIBLE) {
                check(System.nanoTime() < deadline) { "The splash button never showed" }
                Thread.sleep(100)
                // Sleeping lets the real-time timer fire, and idling for the same 100 ms then runs
                // what its task posted. Thirty seconds allows about three hundred such rounds.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            button.performClick()
            check(splash.isFinishing) { "The splash stayed open" }
            return run(shadowOf(splash).nextStartedActivity)
        }

        /**
         * setup() takes the activity through create, start, resume and visible, and idling
         * afterwards runs what those callbacks posted. The intent must name its component because
         * the class is loaded from it.
         */
        private fun run(intent: Intent): Activity =
            Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
                .setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }
}
