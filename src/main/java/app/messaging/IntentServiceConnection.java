/*
 * Wraps each intent for a bound service in a pending request whose task completes when finish is
 * called; trySetResult makes later finish calls harmless.
 */
package app.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Hands intents to a bound messaging service; each one waits as a pending request. */
public final class IntentServiceConnection {
    public static final class PendingRequest {
        public final Intent intent;
        public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

        public PendingRequest(Intent intent) {
            this.intent = intent;
        }

        public void finish() {
            completion.trySetResult(null);
        }
    }
}
