/*
 * Wraps an array of track groups; EMPTY holds none.
 */
package source;

import player.BundleSerializable;

/** The track groups of a period. */
public final class TrackGroupList extends BundleSerializable {
    public static final TrackGroupList EMPTY = new TrackGroupList();
    public final TrackGroupArray[] groups;

    public TrackGroupList(TrackGroupArray... groups) {
        // The varargs array is kept as given, so a caller's array stays shared.
        this.groups = groups;
    }
}
