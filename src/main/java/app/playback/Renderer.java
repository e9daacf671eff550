/*
 * Holds the Callback through which a renderer reports option changes and video events.
 */
package app.playback;

import app.video.Event;

public final class Renderer {
    public interface Callback {
        void onOptionChanged(int option);

        void onEvent(Event event);
    }
}
