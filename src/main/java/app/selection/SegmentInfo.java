/*
 * Groups selection override types. SegmentRange names one group by index, the indices of the
 * tracks chosen within it and an int type; the tracks array is stored by reference, not copied.
 */
package app.selection;

import app.model.BundleSerializable;

/** Track selection overrides. */
public final class SegmentInfo {
    /** A selection override: a group index, its track indices and a type. */
    public static final class SegmentRange extends BundleSerializable {
        public final int groupIndex;
        public final int[] tracks;
        public final int type;

        public SegmentRange(int groupIndex, int[] tracks, int type) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
            this.type = type;
        }
    }
}
