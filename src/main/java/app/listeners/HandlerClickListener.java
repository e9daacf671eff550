/*
 * Dialog button for the free-limit handler: type 1 starts the subscription purchase, any other
 * type starts an ad; the pressed button index is not consulted.
 */
package app.listeners;

import android.content.DialogInterface;

import app.camera.ui.FreeLimitHandler;

/** Dialog button: 1 buys the subscription, any other type watches an ad. */
public final class HandlerClickListener implements DialogInterface.OnClickListener {
    public final FreeLimitHandler handler;
    public final int type;

    public HandlerClickListener(FreeLimitHandler handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (type == 1) {
            handler.buyPro();
        } else {
            handler.watchAd();
        }
    }
}
