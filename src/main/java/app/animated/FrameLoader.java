/*
 * Holds the state for an animated image's frames. That state is the Glide decoder, request manager
 * and bitmap pool, plus the first frame and its byte size, and the current, next and pending frame
 * targets. LottieDrawable reads current and firstFrame from here and toggles isRunning.
 */
package app.animated;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import java.util.ArrayList;
import java.util.List;

/** Frames of an animated image: its decoder, the first frame, and the targets frames are loaded into. */
public final class FrameLoader {
  public final List<Object> callbacks = new ArrayList<>();
  public final GifDecoder decoder;
  public final RequestManager requestManager;
  public final BitmapPool bitmapPool;
  /**
   * Not final, so it can be replaced. firstFrameSize keeps the size of the bitmap given at
   * construction.
   */
  public Bitmap firstFrame;
  public final int firstFrameSize;
  public boolean isRunning;
  public boolean isCleared;
  /**
   * LottieDrawable draws this target's bitmap whenever it holds one.
   */
  public FrameTarget current;
  public FrameTarget next;
  public FrameTarget pendingTarget;

  public FrameLoader(GifDecoder decoder, RequestManager requestManager, BitmapPool bitmapPool, Bitmap firstFrame) {
    this.decoder = decoder;
    this.requestManager = requestManager;
    this.bitmapPool = bitmapPool;
    this.firstFrame = firstFrame;
    // Computed once here; replacing firstFrame later doesn't update it.
    this.firstFrameSize = Util.getBitmapByteSize(firstFrame);
  }

  /** A target that holds one loaded frame. */
  public static final class FrameTarget extends CustomTarget<Bitmap> {
    public Bitmap resource;

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
      // Keeps the bitmap until Glide clears the load.
      this.resource = resource;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
      // Dropping the bitmap here stops it being drawn after Glide has reclaimed it.
      resource = null;
    }
  }
}
