/*
 * One shared, stateless instance copies the text of a long-pressed overlay view to the clipboard.
 */
package overlay;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** A long press on an overlay text block copies its text to the clipboard. */
public final class OverlayLongClickListener implements View.OnLongClickListener {
    public static final OverlayLongClickListener INSTANCE = new OverlayLongClickListener();

    @Override
    public boolean onLongClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The cast means the listener must be set only on TextViews, or a long press throws
        // ClassCastException.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", ((TextView) view).getText()));
        // Returning true consumes the long press, so the view does no further click handling for
        // it.
        return true;
    }
}
