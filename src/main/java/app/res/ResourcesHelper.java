/*
 * Gives each thread its own scratch TypedValue slot, so threads never share one, and a drawable
 * lookup that passes the theme straight to Resources.getDrawable.
 */
package app.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class ResourcesHelper {
  public static final ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();

  public static final class Drawables {
    public static Drawable getDrawable(Resources resources, int resId, Resources.Theme theme) {
      return resources.getDrawable(resId, theme);
    }
  }
}
