/*
 * Declares the callback for a disabled audio renderer with its decoder statistics; Dispatcher only
 * holds the listener it delivers to.
 */
package app.audio;

import app.decoder.DecoderStats;

/** Audio renderer events. */
public interface AudioEvents {
    void onDisabled(DecoderStats stats);

    /** Delivers audio events to a listener. */
    final class Dispatcher {
        public final AudioEvents listener;

        public Dispatcher(AudioEvents listener) {
            this.listener = listener;
        }
    }
}
