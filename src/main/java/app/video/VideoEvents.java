/*
 * onDecoderReleased receives the name of the released decoder; Dispatcher keeps a final reference
 * to the single listener it serves.
 */
package app.video;

/** Video renderer events. */
public interface VideoEvents {
    void onDecoderReleased(String decoderName);

    /** Delivers video events to a listener. */
    final class Dispatcher {
        public final VideoEvents listener;

        public Dispatcher(VideoEvents listener) {
            this.listener = listener;
        }
    }
}
