/*
 * Offers a shared static lock object and Drawables.getDrawable, which calls Context.getDrawable
 * directly and so resolves the drawable with the context's theme.
 */
package app.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextHelper {
  public static final Object lock = new Object();

  public static final class Drawables {
    public static Drawable getDrawable(Context context, int resId) {
      return context.getDrawable(resId);
    }
  }
}
