/*
 * Once a MediaPlayer finishes preparing, onPrepared starts it at once; the listener holds no
 * state, so the one INSTANCE can serve every player.
 */
package audio;

import android.media.MediaPlayer;

/** Starts playback once the player has prepared its source. */
public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final AudioPreparedListener INSTANCE = new AudioPreparedListener();

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
    }
}
