/*
 * Restarts the app from a dialog button by starting its launch activity in a fresh task.
 */
package app.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/** Restarts the app from its launch screen. */
public final class RestartClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public RestartClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launcher activity there is no intent and the click does nothing.
        if (intent != null) {
            // CLEAR_TASK, with NEW_TASK, empties the existing task before the launch activity
            // starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
