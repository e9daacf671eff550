package app.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A connection to a message-handling service. */
public final class IntentServiceConnection {
    /** An intent sent to the service; finished once it is handled. */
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
