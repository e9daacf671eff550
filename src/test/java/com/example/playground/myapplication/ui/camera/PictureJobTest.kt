/*
 * Runs the picture translation job on a virtual back camera. It covers CameraX capture with a
 * hand-built JPEG frame, and a gallery pick that is cropped and sent to the result screen. It then
 * checks text recognition and translation drawn over the picture, copy, share and extract, the
 * free-use limit and the subscription path. Each test calls openCamera() first; pickAndCrop() then
 * starts from the camera screen and returns the result fragment. Long work runs on background
 * threads in real time, so waitUntil() alternates real sleeps with main-looper time. Remote-config
 * defaults and the test purchase are process-wide, so clear() resets them after every test.
 */
package com.example.playground.myapplication.ui.camera

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Paint
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.net.Uri
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.imagecapture.TakePictureManager
import androidx.camera.core.impl.TagBundle
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.example.playground.myapplication.StartApp
import com.example.playground.myapplication.TranslatorApp
import com.example.playground.myapplication.ui.cropper.CropperFragment
import com.example.playground.myapplication.ui.img_result.ResultFragment
import com.multiple.language.translator.dictionary.text.translation.R
import app.billing.BillingHolder
import app.state.AppState
import com.android.billingclient.api.BillingClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.example.playground.myapplication.data.database.AppDatabase
import holder.ImageHolder
import kotlinx.coroutines.runBlocking
import id.AppPreferences
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.StreamConfigurationMapBuilder

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureJobTest {
    /**
     * Polls done() every 50 ms. The sleep lets background threads progress, and idleFor runs
     * main-looper tasks due within the same 50 ms, delayed ones included. It fails with the given
     * text once the deadline passes, which is 60 s by default.
     */
    private fun waitUntil(what: String, seconds: Long = 60, done: () -> Boolean) {
        val deadline = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (!done()) {
            check(System.nanoTime() < deadline) { "Timed out waiting for $what" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * The NavHostFragment's primary navigation fragment is the destination now shown, so a cast on
     * it tells which screen is up.
     */
    private fun current(main: FragmentActivity): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Collects every TextView's text depth-first in child order. Buttons and edit texts count too,
     * since they extend TextView, and other views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Puts a back camera with a preview, YUV and JPEG stream into Robolectric's camera service and opens the camera from home. */
    private fun openCamera(): FragmentActivity {
        // Robolectric has no GL to ask: the cropper gets the texture size a GPU would report.
        ReflectionHelpers.setStaticField(Class.forName("com.canhub.cropper.BitmapUtils"), "mMaxTextureSize", 4096)
        val app = RuntimeEnvironment.getApplication()
        // The characteristics describe one back lens at the LIMITED level with the
        // backward-compatible capability. The sensor is turned 90 degrees, the active array is
        // 1280x720, and there are 1280x720 outputs for each stream, which is what camera selection
        // reads to pick and configure a back camera.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1280, 720))
            // The map takes HAL formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (preview), YCbCr_420_888.
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, Size(1280, 720))
                .addOutputSize(0x22, Size(1280, 720))
                .addOutputSize(ImageFormat.YUV_420_888, Size(1280, 720)).build())
        }
        // Registered under id "0" with the system camera service, where CameraX enumerates
        // cameras.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        // Granting CAMERA up front keeps the camera screen from having to ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A usage count of 0 lets the first gallery pick through, which the free-user test relies
        // on.
        AppState.usageCount = 0
        val main = StartApp.launch() as FragmentActivity
        // The home screen's camera view opens the camera screen, and idling runs that navigation.
        main.requireViewById<View>(R.id.camera).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * Set by the frame's close(). JUnit makes a new test instance for each method, so it starts
     * false in every test.
     */
    private var frameClosed = false

    /** CameraX's default still: a 640x480 JPEG, dark left half and bright right half, from a sensor turned 90 degrees. */
    private fun jpegFrame(): ImageProxy {
        // Filling the whole frame dark and then, clipped to x 320..640, bright gives a left half
        // with red 30 and a right half with red 220.
        val frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        Canvas(frame).apply { drawColor(Color.rgb(30, 30, 30)); clipRect(320, 0, 640, 480); drawColor(Color.rgb(220, 220, 220)) }
        val jpeg = java.io.ByteArrayOutputStream().also { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // A JPEG is a single compressed plane, so the strides are 0 and the buffer holds the
        // encoded bytes.
        val plane = object : Image.Plane() {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        }
        val image = object : Image() {
            override fun getFormat() = ImageFormat.JPEG
            override fun getWidth() = 640
            override fun getHeight() = 480
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf<Image.Plane>(plane)
            override fun close() = Unit
        }
        // close() records that the receiver handed the frame back, which the first test asserts.
        return object : ImageProxy {
            override fun close() { frameClosed = true }
            override fun getCropRect() = Rect(0, 0, 640, 480)
            override fun setCropRect(rect: Rect?) = Unit
            override fun getFormat() = image.format
            override fun getHeight() = 480
            override fun getWidth() = 640
            override fun getPlanes() = emptyArray<ImageProxy.PlaneProxy>()
            /**
             * The 90 is the rotation the still needs to be upright, so the saved shot comes out
             * 480 wide and 640 high.
             */
            override fun getImageInfo() = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0, 90, Matrix(), 0)
            override fun getImage() = image
        }
    }

    /** The gallery button, the picker's answer with a PNG of two lines of text, and the cropper's crop. */
    private fun pickAndCrop(main: FragmentActivity, rotate: (CropperFragment) -> Unit = {}): ResultFragment {
        // A 1000x500 white picture with two black lines of 64 px text, large enough for
        // recognition to read.
        val picture = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888)
        Canvas(picture).apply {
            drawColor(Color.WHITE)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 64f }
            drawText("The house is big.", 200f, 220f, paint)
            drawText("The cat is black.", 200f, 320f, paint)
        }
        val file = File(main.cacheDir, "picked.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The view with id flash starts the gallery picker.
        main.requireViewById<View>(R.id.flash).performClick()
        val picker = shadowOf(main).nextStartedActivityForResult
        // The started intent carries the GET_CONTENT request inside EXTRA_INTENT, as a chooser
        // does.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // The picker's answer is a file URI to the PNG written above.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
        val cropper = current(main) as CropperFragment
        // The picked bitmap reaches the cropper through ImageHolder, the same object on both
        // sides.
        assertTrue(ImageHolder.bitmap!!.sameAs(cropper.bitmap))
        // The crop view loads its image off the main thread, so translate is clicked only once a
        // cropped image can be produced.
        waitUntil("the cropper's picture") { cropper.binding.cropImageView.getCroppedImage() != null }
        // The hook runs on the cropper before translate, so a test can turn the picture first.
        rotate(cropper)
        cropper.binding.translateBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return current(main) as ResultFragment
    }

    @Test
    fun aGalleryPictureIsCroppedRecognisedTranslatedAndShared() {
        val main = openCamera()
        val nav = main.findNavController(R.id.nav_host_fragment)
        val camera = current(main) as CameraFragment
        // The camera provider arrives asynchronously, and the fragment's field stays null until
        // then.
        waitUntil("CameraX") { camera.cameraProvider != null }
        // Preview and still capture are bound to the (Robolectric) back camera.
        assertTrue((camera.cameraProvider as ProcessCameraProvider).isBound(camera.imageCapture))

        // The shutter starts a CameraX request; Robolectric's capture session never fills CameraX's image
        // reader, so the frame is handed to the pending request as the image pipeline would
        // (getTakePictureManager is package-private: a reflective call).
        camera.binding.captureBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // capturingRequest is the request the shutter started, and the !! fails if the click
        // started none.
        val request = ReflectionHelpers.callInstanceMethod<TakePictureManager>(camera.imageCapture, "getTakePictureManager").capturingRequest!!
        // The capture callback goes in before the final image, in the order the pipeline reports
        // them.
        request.onImageCaptured()
        request.onFinalResult(jpegFrame())
        waitUntil("the cropper") { nav.currentDestination?.id == R.id.cropperFragment }
        val shot = ImageHolder.bitmap!!
        assertTrue("the captured frame is handed back to CameraX", frameClosed)
        // Rotation 90 turns the 640x480 frame into 480x640.
        assertEquals(480 to 640, shot.width to shot.height)
        // The check expects a clockwise turn, where the new y equals the frame's x. So (240, 100)
        // comes from x 100 in the dark half (red 30), and (240, 540) comes from x 540 in the
        // bright half (red 220). The bounds leave room for JPEG noise.
        assertTrue(Color.red(shot.getPixel(240, 100)) < 60 && Color.red(shot.getPixel(240, 540)) > 190)
        val cropper = current(main) as CropperFragment
        assertTrue(shot.sameAs(cropper.bitmap))
        // Back from the cropper returns to the camera screen, where the gallery path starts.
        cropper.binding.back.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cameraFragment, nav.currentDestination?.id)

        // One click turns the crop view by 90 degrees, and three more complete a full turn, so the
        // text is read upright.
        val result = pickAndCrop(main) { cropper ->
            cropper.binding.rotateImage.performClick()
            assertEquals(90, cropper.binding.cropImageView.rotatedDegrees)
            repeat(3) { cropper.binding.rotateImage.performClick() }
        }
        assertEquals(R.id.resultFragment, nav.currentDestination?.id)
        // Recognition and translation run in real time, hence the wait of up to 120 s.
        waitUntil("the translation overlay", 120) { result.binding.layoutText.childCount > 0 }
        // Each recognised line ends in a newline, and the lines come top to bottom.
        assertEquals("The house is big.\nThe cat is black.\n", result.fullText)
        // The overlay has one text view per line, and trimming drops the padding around each
        // translation.
        assertEquals(listOf("La casa es grande.", "El gato es negro."), texts(result.binding.layoutText).map { it.trim() })

        result.binding.copyText.performClick()
        val clipboard = main.getSystemService(ClipboardManager::class.java)!!
        // The copied text joins the line translations with a single space.
        assertEquals("La casa es grande. El gato es negro.", clipboard.primaryClip!!.getItemAt(0).text.toString())

        result.binding.shareImage.performClick()
        // The share intent is the last activity started.
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/png", share.type)
        // The URI's authority is the package name, and its path matches the file under
        // cacheDir/images, which is read back below.
        assertEquals(Uri.parse("content://${main.packageName}/images/shared_image.png"), share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        val png = File(main.cacheDir, "images/shared_image.png").inputStream().use { BitmapFactory.decodeStream(it) }
        // The shared PNG is as wide as the result's parent view, so what is shared is that view
        // drawn with its overlay.
        assertEquals(result.binding.relativeParent.width, png.width)

        result.binding.extractText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.translationFragment, nav.currentDestination?.id)
        // Extract opens the translator with the whole recognised text, newlines included.
        assertEquals(result.fullText, main.requireViewById<TextView>(R.id.text_translations_box).text.toString())
        // The translation screen translates it at once and stores it in the history.
        val history = AppDatabase.getDatabase(main).historyDao()
        waitUntil("the translation in the history") { runBlocking { history.getAll() }.any { it.sourceText == result.fullText } }

        // Back on the result screen, its view is made again from the same binding: one picture, not two.
        main.requireViewById<View>(R.id.backBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.resultFragment, nav.currentDestination?.id)
        // Returning remakes the view from the same binding, and one child shows the picture was
        // not added a second time.
        assertEquals(1, result.binding.layoutDetails.childCount)
    }

    /** The recognised text is over the remote-config TEXT_LIMIT of 20 characters that the splash stores. */
    private fun limitTextTo20() {
        // setDefaultsAsync replaces the whole default map, so the empty map in clear() removes the
        // limit again. The recognised text is "The house is big.\n" and "The cat is black.\n", 18
        // characters each, 36 in all, well past 20.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("TEXT_LIMIT" to 20L))
    }

    @After
    fun clear() {
        // Both settings live beyond a single test, so they are reset after each one.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        BillingClient.setTestPurchase(BillingClient.SkuType.SUBS, null)
    }

    @Test
    fun aFreeUserGetsOneGalleryPictureNoLongTextTranslationThenTheLimitDialogAndAnUnpaidPurchase() {
        limitTextTo20()
        val main = openCamera()
        val nav = main.findNavController(R.id.nav_host_fragment)
        val result = pickAndCrop(main)
        waitUntil("the recognised text", 120) { result.fullText.isNotEmpty() }
        // Reading with a default of 1500 shows the 20 was actually stored.
        assertEquals(20, AppPreferences.getInstance().sharedPreferences.getInt("TEXT_LIMIT", 1500))
        // Two seconds of real and looper time give a translation every chance to arrive before the
        // test asserts that none did.
        repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertEquals("", result.fullTranslation)
        assertEquals(0, result.binding.layoutText.childCount)

        result.binding.back.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cameraFragment, nav.currentDestination?.id)
        // Drains every activity start recorded so far, so the check after the next click sees only
        // what that click started.
        while (shadowOf(main).nextStartedActivity != null) continue
        main.requireViewById<View>(R.id.flash).performClick()
        // With the free turn used up, the gallery button starts nothing and shows the limit dialog
        // instead.
        assertNull(shadowOf(main).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(R.string.free_turn), dialog.requireViewById<TextView>(android.R.id.message).text.toString())
        // The dialog's positive button leads to the purchase screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.purchaseFragment, nav.currentDestination?.id)

        // Product details must already be loaded for the monthly button to start a purchase.
        assertNotNull(BillingHolder.skuDetails)
        main.requireViewById<View>(R.id.monthlyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No test purchase is set, so the flow ends without the subscribed flag.
        assertFalse(AppPreferences.getInstance().getBoolean("isSubscribed", false))
    }

    @Test
    fun aSubscriberPicksAgainAndGetsLongTextTranslated() {
        limitTextTo20()
        val main = openCamera()
        // Set after openCamera(), which resets the count to 0. A value of 1 is what a free user
        // has after one pick.
        AppState.usageCount = 1
        BillingClient.setTestPurchase(BillingClient.SkuType.SUBS, "translator_monthly_sub")
        // Idling delivers the test purchase, so the subscribed flag is stored before the pick.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppPreferences.getInstance().getBoolean("isSubscribed", false))

        val result = pickAndCrop(main)
        waitUntil("the translation overlay", 120) { result.binding.layoutText.childCount > 0 }
        // The subscription lifts the 20-character limit, so the full 36-character text is
        // translated and its lines are joined with a space.
        assertEquals("La casa es grande. El gato es negro.", result.fullTranslation)
    }
}
