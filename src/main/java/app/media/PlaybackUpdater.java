/*
 * A callback that refreshes the player display, with one shared marker constant.
 */
package app.media;

/** Refreshes what the player shows. */
public interface PlaybackUpdater {
    void update();

    final class Constants {
        public static final int INIT_MARKER = 0;
    }
}
