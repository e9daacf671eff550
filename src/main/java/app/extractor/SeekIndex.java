/*
 * Describes a stream's duration and whether it can be sought; Unseekable always answers false and
 * keeps the position where reading must start.
 */
package app.extractor;

/** Where a stream can be sought to, and its duration. */
public abstract class SeekIndex {
    public abstract long getDurationUs();

    public abstract boolean isSeekable();

    /** A stream that can only be read from its start. */
    public static final class Unseekable extends SeekIndex {
        public final long durationUs;
        /**
         * Position where reading starts, the only point a read can begin from.
         */
        public final long startPosition;

        public Unseekable(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            this.startPosition = startPosition;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }
    }
}
