/*
 * Carries a track's MIME type as an immutable value.
 */
package media;

public final class TrackFormat {
    public final String mimeType;

    public TrackFormat(String mimeType) {
        this.mimeType = mimeType;
    }
}
