/*
 * Receives a messaging intent to process.
 */
package app.messaging;

import android.content.Intent;

/** Handles a message intent. */
public interface IntentHandler {
    void handle(Intent intent);
}
