/*
 * Delegates drawable lookup to AppCompatResources; an unknown resId throws
 * Resources.NotFoundException, and callers must allow for a null result.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

public final class CompatResources {
  /** The drawable for resId in the context's theme, vector drawables included. */
  public static Drawable getDrawable(Context context, int resId) {
    return AppCompatResources.getDrawable(context, resId);
  }
}
