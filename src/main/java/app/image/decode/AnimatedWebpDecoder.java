/*
 * Decodes animated WebP data into AnimatedImageDrawable resources through the platform
 * ImageDecoder. A stream front end and a byte-buffer front end share one decoder instance. Each
 * uses the decoder's header parsers, and the stream one also its array pool, to accept only data
 * typed as animated WebP. Each then wraps the data as an ImageDecoder source and delegates to
 * decode, which rejects any other kind of drawable it gets back. The wrapped resource estimates
 * its memory from the intrinsic size and stops the animation when recycled.
 */
package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import app.decode.HeaderDecodedListener;
import app.load.Options;
import app.load.ResourceDecoder;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.ImageHeaderParserUtils;

/**
 * Decodes {@link AnimatedImageDrawable} resources from animated WebP images.
 */
public final class AnimatedWebpDecoder {

  /**
   * A {@link Resource} wrapping an {@link AnimatedImageDrawable}.
   */
  public static final class AnimatedDrawableResource implements Resource<Drawable> {
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @Override
    public Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @Override
    public Drawable get() {
      return drawable;
    }

    @Override
    public int getSize() {
		// Estimated as two ARGB_8888 frames at 4 bytes per pixel; for example, 100 by 50 gives 4 ×
		// 5000 × 2 = 40000 bytes.
		int pixels = drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight();
		return Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * pixels * 2;
    }

    @Override
    public void recycle() {
      // Stops playback and drops the registered animation callbacks, so nothing is notified after
      // the resource is released.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }
  }

  public final List<ImageHeaderParser> parsers;
  public final ArrayPool arrayPool;

  public AnimatedWebpDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.arrayPool = arrayPool;
  }

  public Resource<Drawable> decode(ImageDecoder.Source source, int width, int height, Options options)
      throws IOException {
    // The requested width, height and options reach the platform decoder through the
    // header-decoded listener.
    Drawable result = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(width, height, options));
    // A still image decodes to a plain drawable rather than an AnimatedImageDrawable, so that case
    // is reported as an IOException.
    if (result instanceof AnimatedImageDrawable) {
      return new AnimatedDrawableResource((AnimatedImageDrawable) result);
    } else {
      throw new IOException(
          "Received unexpected drawable type for animated webp, failing: " + result);
    }
  }

  public static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {

    /**
     * Shared decoder that supplies the parsers and pool for handles and does the actual decoding.
     */
    public final AnimatedWebpDecoder decoder;

    public StreamDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
      // The header is read with pooled arrays, and only the exact type ANIMATED_WEBP is accepted;
      // static WebP and other formats are declined.
      return ImageHeaderParserUtils.getType(
                  decoder.parsers, source, decoder.arrayPool)
              == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    @Override
    public Resource<Drawable> decode(InputStream source, int width, int height, Options options)
        throws IOException {
      // The whole stream is read into a ByteBuffer first, because the source is built from a
      // buffer.
      ImageDecoder.Source byteBufferSource =
          ImageDecoder.createSource(ByteBufferUtil.fromStream(source));
      return decoder.decode(byteBufferSource, width, height, options);
    }
  }

  public static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {

    public final AnimatedWebpDecoder decoder;

    public ByteBufferDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean handles(ByteBuffer source, Options options) throws IOException {
      // No array pool is passed here; the header is read from the buffer directly.
      return ImageHeaderParserUtils.getType(decoder.parsers, source)
          == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    @Override
    public Resource<Drawable> decode(ByteBuffer source, int width, int height, Options options)
        throws IOException {
      ImageDecoder.Source byteBufferSource = ImageDecoder.createSource(source);
      return decoder.decode(byteBufferSource, width, height, options);
    }
  }
}
