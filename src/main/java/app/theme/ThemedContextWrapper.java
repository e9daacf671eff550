/*
 * Wraps a base context with a given Theme object, handed to the appcompat ContextThemeWrapper
 * constructor in place of a style resource id.
 */
package app.theme;

import android.content.Context;
import android.content.res.Resources;
import androidx.appcompat.view.ContextThemeWrapper;

/** A context that uses the given theme. */
public final class ThemedContextWrapper extends ContextThemeWrapper {
  public ThemedContextWrapper(Context base, Resources.Theme theme) {
    super(base, theme);
  }
}
