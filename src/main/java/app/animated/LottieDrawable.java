/*
 * Is a Drawable that paints the frame held by its FrameLoader. It draws the loader's current frame
 * when one is loaded and falls back to the first frame otherwise. start and stop only flip the
 * loader's running flag, and State carries the loader.
 */
package app.animated;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** An animated image drawable; it draws the frame its loader holds, or the first frame. */
public class LottieDrawable extends Drawable implements Animatable {
  public final State state;
  public boolean isRecycled;
  /**
   * FILTER_BITMAP_FLAG smooths the bitmap when it is scaled into the bounds.
   */
  private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

  public LottieDrawable(FrameLoader frameLoader) {
    state = new State(frameLoader);
  }

  public Bitmap getFirstFrame() {
    return state.frameLoader.firstFrame;
  }

  @Override
  public void draw(Canvas canvas) {
    // A recycled drawable draws nothing.
    if (isRecycled) return;
    FrameLoader.FrameTarget current = state.frameLoader.current;
    // Example: before any frame loads, current is null, so the first frame is drawn.
    Bitmap frame = current != null && current.resource != null ? current.resource : getFirstFrame();
    // The whole bitmap is scaled to fill the drawable's bounds.
    if (frame != null) canvas.drawBitmap(frame, null, getBounds(), paint);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    // Reporting TRANSPARENT keeps the view from treating this drawable as opaque.
    return PixelFormat.TRANSPARENT;
  }

  @Override
  public void start() {
    // Sets the loader's flag, which isRunning reports back.
    state.frameLoader.isRunning = true;
  }

  @Override
  public void stop() {
    state.frameLoader.isRunning = false;
  }

  @Override
  public boolean isRunning() {
    return state.frameLoader.isRunning;
  }

  /**
   * Drawables that share a State share one FrameLoader and its flags.
   */
  public static final class State {
    public final FrameLoader frameLoader;

    State(FrameLoader frameLoader) {
      this.frameLoader = frameLoader;
    }
  }
}
