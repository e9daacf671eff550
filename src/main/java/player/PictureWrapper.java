/*
 * Models a picture value and its nested Info record; both can be rebuilt from Bundles through the
 * BundleSerializable base.
 */
package player;

/** A picture, and the playback details it was shown with. */
public final class PictureWrapper extends BundleSerializable {
    public static BundleCreator<PictureWrapper> CREATOR;

    /** Start, end and duration times, speed and pitch. */
    public static final class Info extends BundleSerializable {
        public final long startTimeMs;
        public final long endTimeMs;
        /**
         * durationUs is in microseconds while the start and end times are in milliseconds, so
         * convert before comparing them.
         */
        public final long durationUs;
        public final float speed;
        public final float pitch;

        public Info(long startTimeMs, long endTimeMs, long durationUs, float speed, float pitch) {
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.durationUs = durationUs;
            this.speed = speed;
            this.pitch = pitch;
        }
    }
}
