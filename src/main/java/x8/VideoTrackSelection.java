/*
 * Holds the data that video track choice works on. A factory builds candidates from a group index,
 * a track group and each track's format support. Each candidate keeps the parameters it was judged
 * with, its support levels and whether it fits within the viewport limit.
 */
package x8;

import java.util.List;

import collections.Comparison;
import j8.TrackGroup;

/** Track selection for video. */
public final class VideoTrackSelection {
    /**
     * Integer.compare gives ascending natural order and never overflows the way subtraction can.
     */
    public static final Comparison<Integer> i = Integer::compare;

    /** Selection parameters: viewport size and whether its orientation may change. */
    public static class Parameters {
        public int i;
        public int j;
        public boolean k;
    }

    public static final class TrackInfo {
        public interface Factory {
            List b(int groupIndex, TrackGroup trackGroups, int[] formatSupport);
        }
    }

    /** One candidate video track. */
    public static final class VideoTrackInfo {
        public final int groupIndex;
        public final TrackGroup group;
        public final int trackIndex;
        public final Parameters parameters;
        public final int formatSupport;
        public final int mixedMimeTypeSupport;
        public final boolean withinViewportLimit;

        /**
         * Stores each argument unchanged; the Parameters object is shared, not copied, so later
         * edits to its public fields show up here.
         */
        public VideoTrackInfo(int groupIndex, TrackGroup group, int trackIndex, Parameters parameters, int formatSupport, int mixedMimeTypeSupport, boolean withinViewportLimit) {
            this.groupIndex = groupIndex;
            this.group = group;
            this.trackIndex = trackIndex;
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.mixedMimeTypeSupport = mixedMimeTypeSupport;
            this.withinViewportLimit = withinViewportLimit;
        }
    }
}
