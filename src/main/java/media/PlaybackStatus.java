package media;

/** The player's playback state. */
public class PlaybackStatus {
}
