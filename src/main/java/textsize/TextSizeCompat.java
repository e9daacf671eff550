/*
 * Calls TextView's uniform auto-size setter from a class marked as needing API 27, so lint flags
 * callers that don't check the SDK level.
 */
package textsize;

import android.widget.TextView;

import androidx.annotation.RequiresApi;

public final class TextSizeCompat {
    @RequiresApi(27)
    public static final class Api27 {
        public static void setUniformAutoSize(TextView view, int minSize, int maxSize, int stepGranularity, int unit) {
            view.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, stepGranularity, unit);
        }
    }
}
