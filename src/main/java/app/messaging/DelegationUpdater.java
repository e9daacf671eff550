/*
 * Sets or clears the messaging package as notification delegate and records that in preferences.
 */
package app.messaging;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Sets whether notifications are delegated to the messaging proxy (API 29+). */
public final class DelegationUpdater implements Runnable {
    public final Context context;
    public final boolean enabled;
    public final TaskCompletionSource<Void> completion;

    public DelegationUpdater(Context context, boolean enabled, TaskCompletionSource<Void> completion) {
        this.context = context;
        this.enabled = enabled;
        this.completion = completion;
    }

    @Override
    public void run() {
        try {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // setNotificationDelegate exists from API 29, so this must not run on older versions.
            manager.setNotificationDelegate(enabled ? "com.google.android.gms" : null);
            // Written only if setting the delegate did not throw.
            context.getSharedPreferences("com.google.firebase.messaging", 0).edit().putBoolean("proxy_notification_initialized", true).apply();
        } finally {
            // Completes the task even if a step throws; the exception still propagates.
            completion.trySetResult(null);
        }
    }
}
