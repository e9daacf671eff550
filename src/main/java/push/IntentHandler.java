/*
 * Defines an intent handler; its state field is the constant 0.
 */
package push;

import android.content.Intent;

/** Handles a message intent. */
public interface IntentHandler {
    int state = 0;

    void handle(Intent intent);
}
