/*
 * Describes the tracks offered in each group. GroupState pairs a TrackGroupData with an adaptive
 * flag and two per-track arrays, one of support values and one of selection flags.
 */
package app.model;

import app.media.TrackGroupData;

/** The tracks offered and selected. */
public final class TrackSelectionSet {
    /** One track group: whether adaptive, each track's support and selection. */
    public static final class GroupState extends BundleSerializable {
        public static BundleSerializable.Factory<GroupState> FACTORY;
        public final TrackGroupData group;
        public final boolean adaptive;
        /**
         * Both arrays are stored as passed, not copied, so the caller and this object share them
         * and later writes by either show in both.
         */
        public final int[] trackSupport;
        public final boolean[] trackSelected;

        public GroupState(TrackGroupData group, boolean adaptive, int[] trackSupport, boolean[] trackSelected) {
            this.group = group;
            this.adaptive = adaptive;
            this.trackSupport = trackSupport;
            this.trackSelected = trackSelected;
        }
    }
}
