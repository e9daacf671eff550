/*
 * Loads a drawable resource. It first uses the compat path on a context carrying the requested
 * theme. It falls back to the resources helper, with the given theme or the context's own, when
 * that path is disabled, unavailable or cannot find the resource.
 */
package app.image.decode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import app.compat.CompatResources;
import app.content.ContextHelper;
import app.res.ResourcesHelper;
import app.theme.ThemedContextWrapper;

public final class ResourceDrawableLoader {
  /**
   * Cleared for the whole process on the first NoClassDefFoundError, so later calls go straight to
   * the fallback.
   */
  public static volatile boolean nativeEnabled = true;

  public static Drawable loadDrawable(Context context, Context resourceContext, int resId, Resources.Theme theme) {
    Resources resources;
    try {
      if (nativeEnabled) {
        Context themedContext = resourceContext;
        if (theme != null) {
          themedContext = new ThemedContextWrapper(resourceContext, theme);
        }
        return CompatResources.getDrawable(themedContext, resId);
      }
    } catch (NoClassDefFoundError e) {
      nativeEnabled = false;
    } catch (IllegalStateException e) {
      // An IllegalStateException for a context of another package is retried through the context
      // helper; for the same package it is rethrown.
      if (!context.getPackageName().equals(resourceContext.getPackageName())) {
        Object lock = ContextHelper.lock;
        return ContextHelper.Drawables.getDrawable(resourceContext, resId);
      }

      throw e;
    } catch (Resources.NotFoundException ignored) {
    }

    // A resource not found on the first path falls through to this second lookup rather than
    // failing; a null theme defaults to the resource context's theme.
    if (theme == null) {
      theme = resourceContext.getTheme();
    }

    resources = resourceContext.getResources();
    ThreadLocal<TypedValue> typedValue = ResourcesHelper.tempTypedValue;
    return ResourcesHelper.Drawables.getDrawable(resources, resId, theme);
  }
}
