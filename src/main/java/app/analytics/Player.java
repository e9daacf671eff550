/*
 * Records playback requests in the order they arrive.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;

/** Takes playback requests in the order they are handed in. */
public class Player {
    public final List<Request> handled = new ArrayList<>();

    public void handle(Request request) {
        // Duplicates are kept, and the list grows without bound.
        handled.add(request);
    }

    public static final class Request {
        public final String action;

        public Request(String action) {
            this.action = action;
        }
    }
}
