/*
 * Resource wrapper whose behaviour is picked by its type value rather than by subclassing. For the
 * Lottie types, recycle stops playback and dismantles the drawable's frame loader: callbacks,
 * pooled first frame, the three frame targets and the decoder. Size is the decoder's byte size
 * plus the first frame's, and initialize prepares the first frame for drawing.
 */
package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.animated.FrameLoader;
import app.animated.LottieDrawable;

/**
 * A drawable resource: type 0 wraps a plain {@link Drawable}, any other type a {@link LottieDrawable}.
 *
 * @see WrappedDrawableResource
 */
public class TypedDrawableResource extends WrappedDrawableResource {
	public final int type;

	public TypedDrawableResource(Drawable drawable, int type) {
		super(drawable);
		this.type = type;
	}

	@Override
	public void recycle() {
		switch (type) {
			case 0:
				// A plain drawable holds nothing to release here.
				return;
			default:
				LottieDrawable drawable = (LottieDrawable) this.drawable;
				drawable.stop();
				LottieDrawable lottie = (LottieDrawable) this.drawable;
				// The drawable is flagged recycled before its frame loader is torn down.
				lottie.isRecycled = true;
				FrameLoader engine = lottie.state.frameLoader;

				// The order here is: clear the callbacks, return the first frame to the pool, mark
				// the loader stopped, then clear the current, next and pending targets and the
				// decoder; isCleared is set last.
				engine.callbacks.clear();
				Bitmap bitmap = engine.firstFrame;
				if (bitmap != null) {
					// The bitmap goes back to the pool for reuse, so nothing may draw it after
					// this.
					engine.bitmapPool.put(bitmap);
					engine.firstFrame = null;
				}
				engine.isRunning = false;
				FrameLoader.FrameTarget current = engine.current;
				if (current != null) {
					engine.requestManager.clear(current);
					engine.current = null;
				}
				FrameLoader.FrameTarget next = engine.next;
				if (next != null) {
					engine.requestManager.clear(next);
					engine.next = null;
				}
				FrameLoader.FrameTarget pending = engine.pendingTarget;
				if (pending != null) {
					engine.requestManager.clear(pending);
					engine.pendingTarget = null;
				}
				engine.decoder.clear();
				engine.isCleared = true;
				return;
		}
	}

	@Override
	public Class getResourceClass() {
		switch (type) {
			case 0:
				return this.drawable.getClass();
			default:
				return LottieDrawable.class;
		}
	}

	@Override
	public int getSize() {
		switch (type) {
			case 0:
				// Counts 4 bytes per pixel with a floor of 1; for example, 10 by 10 gives 400, and
				// an unknown width of -1 with height 20 gives -80, which is raised to 1.
				int pixels = drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight();
				return Math.max(1, pixels * 4);
			default:
				FrameLoader engine = ((LottieDrawable) drawable).state.frameLoader;
				// Counts the decoder's buffers plus the retained first frame.
				return engine.decoder.getByteSize() + engine.firstFrameSize;
		}
	}

	@Override
	public void initialize() {
		switch (type) {
			// Type 1 warms up the Lottie first frame directly; other types use the base
			// initialize, which does the same for any LottieDrawable.
			case 1:
				((LottieDrawable) drawable).getFirstFrame().prepareToDraw();
				return;
			default:
				super.initialize();
				return;
		}
	}
}
