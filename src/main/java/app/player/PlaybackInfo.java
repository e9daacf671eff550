/*
 * An immutable snapshot that pairs the player's playback state code with whether it should play
 * once ready.
 */
package app.player;

/** The player's state as listeners see it. */
public final class PlaybackInfo {
    public final int playbackState;
    public final boolean playWhenReady;

    public PlaybackInfo(int playbackState, boolean playWhenReady) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
    }
}
