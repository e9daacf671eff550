/*
 * Checks the image and font asset managers under Robolectric, once with a real View as the
 * drawable callback and once with a bare callback that is not a View. With a View, images are
 * found by id under a folder that gains a trailing slash, and putBitmap stores the bitmap into the
 * matching asset. Without one, there is no context, no image assets and no font assets.
 */
package app.animation

import org.robolectric.annotation.Config
import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.animation.assets.FontAssetManager
import app.animation.assets.ImageAssetManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetManagersTest {
    private val view = View(RuntimeEnvironment.getApplication())
    /**
     * A callback that is not a View, so the managers can't reach a context through it.
     */
    private val notAView = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {}
        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}
        override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
    }

    @Test
    fun imagesAreStoredByIdUnderAFolderWithASlash() {
        val asset = ImageAsset()
        val manager = ImageAssetManager(view, "images", null, mapOf("img_0" to asset))
        // The folder is given without a slash and read back with one.
        assertEquals("images/", manager.imageFolder)
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // putBitmap returns the bitmap it stored, and the asset itself now holds it.
        assertSame(bitmap, manager.putBitmap("img_0", bitmap))
        assertSame(bitmap, asset.bitmap)
        // An id with no asset throws NullPointerException rather than adding an entry.
        assertTrue(runCatching { manager.putBitmap("other", bitmap) }.exceptionOrNull() is NullPointerException)
    }

    @Test
    fun withoutAViewThereIsNoContext() {
        val images = ImageAssetManager(notAView, "", null, mapOf("a" to ImageAsset()))
        assertNull(images.context)
        // Without a context, the given map is not kept, though it had one entry.
        assertTrue(images.imageAssets.isEmpty())
        assertNull(FontAssetManager(notAView).assets)
        // A View supplies the context, so the font manager gets assets.
        assertNotNull(FontAssetManager(view).assets)
    }
}
