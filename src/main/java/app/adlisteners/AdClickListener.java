/*
 * Is the dialog button that asks the free-limit handler to offer a rewarded ad.
 */
package app.adlisteners;

import android.content.DialogInterface;

import app.camera.ui.FreeLimitHandler;

/** Dialog button that offers a rewarded ad for a free turn. */
public final class AdClickListener implements DialogInterface.OnClickListener {
    public final FreeLimitHandler handler;

    public AdClickListener(FreeLimitHandler handler) {
        this.handler = handler;
    }

    /**
     * The dialog and the pressed button are ignored; every click leads to watchAd.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.watchAd();
    }
}
