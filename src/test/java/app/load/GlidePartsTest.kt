/*
 * Exercises the image-loading parts on their own: the Options map with per-key defaults and digest
 * updaters, and the decoder that wraps a Drawable as a resource. It also covers the animated WebP
 * decoders' format check and the URI loader that hands web addresses to a UrlModel loader found in
 * a LoaderRegistry.
 */
package app.load

import org.robolectric.annotation.Config
import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import app.image.decode.AnimatedWebpDecoder
import app.image.decode.DrawableDecoder
import app.image.decode.ResourceDrawableLoader
import app.image.decode.TypedDrawableResource
import app.loader.LoaderRegistry
import app.loader.ModelLoader
import app.loader.ModelLoaderFactory
import app.loader.UriModelLoader
import app.loader.UrlModel
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlidePartsTest {
    private val size = Option.of("size", 1)

    @Test
    fun optionsReturnStoredValuesElseTheDefault() {
        val options = Options()
        // An absent key yields the Option's default; once the key is stored, even as null, the
        // stored value wins.
        assertEquals(1, options.get(size))
        options.values[size] = null
        assertNull(options.get(size))
        val other = Options().apply { values[size] = 7 }
        options.putAll(other)
        assertEquals(7, options.get(size))
        // After putAll the two maps hold the same values, so they compare equal and hash alike.
        assertEquals(other, options)
        assertEquals(other.hashCode(), options.hashCode())
    }

    @Test
    fun optionsDigestEachKeyWithItsValue() {
        val seen = mutableListOf<String>()
        // The updater receives the key as bytes, the stored value and the digest; updateDigest
        // calls it once per stored entry.
        val named = Option<Int>("named", 0) { key, value, _ -> seen += "${String(key)}=$value" }
        Options().apply { values[named] = 3 }.updateDigest(MessageDigest.getInstance("SHA-256"))
        assertEquals(listOf("named=3"), seen)
        // An empty key is rejected with IllegalArgumentException.
        assertTrue(runCatching { Option.of("", 1) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun drawablesAreWrappedAsResources() {
        val context = RuntimeEnvironment.getApplication()
        val drawable = BitmapDrawable(context.resources, Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888))
        val resource = DrawableDecoder().decode(drawable, 0, 0, Options()) as TypedDrawableResource
        // The size is the bitmap's byte count: 10 × 20 pixels × 4 bytes for ARGB_8888 = 800.
        assertEquals(800, resource.size)
        assertEquals(BitmapDrawable::class.java, resource.resourceClass)
        // get() hands out a drawable other than the one that was decoded.
        assertNotSame(drawable, resource.get())
        resource.initialize()
        resource.recycle()
        assertNotNull(ResourceDrawableLoader.loadDrawable(context, context, android.R.drawable.ic_delete, null))
    }

    @Test
    fun animatedWebpDecodersClaimOnlyAnimatedWebp() {
        val decoder = AnimatedWebpDecoder(listOf(DefaultImageHeaderParser()), LruArrayPool())
        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0)
        // Both the buffer and the stream variants must refuse these bytes.
        assertFalse(AnimatedWebpDecoder.ByteBufferDecoder(decoder).handles(ByteBuffer.wrap(png), Options()))
        assertFalse(AnimatedWebpDecoder.StreamDecoder(decoder).handles(png.inputStream(), Options()))
    }

    @Test
    fun uriLoaderHandlesHttpAndPassesTheWholeUrl() {
        val asked = mutableListOf<String>()
        val urls = object : ModelLoader<UrlModel, InputStream> {
            override fun buildLoadData(model: UrlModel, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
                asked += model.toStringUrl()
                return null
            }
            override fun handles(model: UrlModel) = true
        }
        val registry = LoaderRegistry().apply { append(UrlModel::class.java, InputStream::class.java, ModelLoaderFactory { urls }) }
        val loader = UriModelLoader.UriLoaderFactory().build(registry)
        // An https address is taken, while ftp and the uppercase HTTP scheme are refused.
        assertTrue(loader.handles(Uri.parse("https://a/b?q=1#f")))
        assertFalse(loader.handles(Uri.parse("ftp://a/b")))
        assertFalse(loader.handles(Uri.parse("HTTP://a")))
        // The registered loader returns null, so only the URL it was asked for is checked; the
        // query and fragment reach it unchanged.
        loader.buildLoadData(Uri.parse("https://a/b?q=1#f"), 1, 1, Options())
        assertEquals(listOf("https://a/b?q=1#f"), asked)
    }
}
