/*
 * Loads a ColorStateList for a resource id through ContextCompat, which picks the right platform
 * call for the running API level.
 */
package app.resources;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

public final class ContextColors {
    public static ColorStateList getColorList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }
}
