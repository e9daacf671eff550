/*
 * Carries a track title as an immutable value.
 */
package playback;

public final class TrackMetadata {
    public final String title;

    public TrackMetadata(String title) {
        this.title = title;
    }
}
