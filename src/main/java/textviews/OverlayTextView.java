/*
 * An AppCompatTextView made from a context alone, with nothing added to its base behavior.
 */
package textviews;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/** The text view of one translated block laid over the picture. */
public class OverlayTextView extends AppCompatTextView {
    public OverlayTextView(Context context) {
        super(context);
    }
}
