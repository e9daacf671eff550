/*
 * Base class for drawable resources. It holds one non-null drawable and, when the drawable has a
 * constant state, hands out a fresh instance from it so callers do not share one mutable drawable.
 * It also prepares the bitmap or first frame before it is drawn.
 */
package app.image.decode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.animated.LottieDrawable;

import java.util.Objects;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public abstract class WrappedDrawableResource<T extends Drawable> implements Resource, Initializable {
  public final T drawable;

  public WrappedDrawableResource(T drawable) {
    // A null drawable fails here with a NullPointerException.
    this.drawable = (T) Objects.requireNonNull(drawable, "Argument must not be null");
  }

  public Object get() {
    Drawable.ConstantState current = this.drawable.getConstantState();
    // A drawable without a constant state cannot be cloned, so the held instance itself is
    // returned.
    if (current == null) {
      return this.drawable;
    } else {
      return current.newDrawable();
    }
  }

  public void initialize() {
    Drawable drawable = this.drawable;
    // prepareToDraw lets the bitmap be uploaded ahead of its first draw; other drawable types are
    // left as they are.
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable)drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof LottieDrawable) {
      ((LottieDrawable)drawable).getFirstFrame().prepareToDraw();
    }

  }
}
