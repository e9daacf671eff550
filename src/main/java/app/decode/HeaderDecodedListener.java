/*
 * Sets the decoder's target size once an image header is read, before the pixels are decoded.
 */
package app.decode;

import android.graphics.ImageDecoder;
import android.util.Size;
import app.load.Options;

/** Scales a decoded image so that it covers the requested size; a size of Integer.MIN_VALUE keeps the original. */
public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
  private final int width;
  private final int height;
  private final Options options;

  public HeaderDecodedListener(int width, int height, Options options) {
    this.width = width;
    this.height = height;
    this.options = options;
  }

  @Override
  public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
    Size size = info.getSize();
    // Skip scaling when a requested side is Integer.MIN_VALUE or the image reports no positive
    // size; a zero side would otherwise divide to infinity.
    if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || size.getWidth() <= 0 || size.getHeight() <= 0) {
      return;
    }
    // The larger ratio makes both sides at least the request: 400x400 asked for 200x100 gives
    // max(0.5, 0.25) = 0.5, so 200x200.
    float scale = Math.max(width / (float) size.getWidth(), height / (float) size.getHeight());
    decoder.setTargetSize(Math.round(size.getWidth() * scale), Math.round(size.getHeight() * scale));
  }
}
