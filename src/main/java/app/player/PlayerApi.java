/*
 * Defines the listener that receives playback snapshots and batches of events; Events wraps the
 * EventFlags of one batch delivered to onEvents together with the player.
 */
package app.player;

import app.events.EventFlags;

public final class PlayerApi {
    public interface EventListener {
        void onInfoChanged(PlaybackInfo info);

        void onEvents(Object player, Events events);
    }

    public static final class Events {
        public final EventFlags flags;

        public Events(EventFlags flags) {
            this.flags = flags;
        }
    }
}
