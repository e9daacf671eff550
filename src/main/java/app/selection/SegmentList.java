/*
 * A bundle-serializable pairing of a TrackGroupData with the chosen track indices; the list is
 * kept as passed, so changes the caller makes to it show here.
 */
package app.selection;

import java.util.List;

import app.media.TrackGroupData;
import app.model.BundleSerializable;

/** A track group and the indices of the tracks chosen in it. */
public final class SegmentList extends BundleSerializable {
    public static BundleSerializable.Factory<SegmentList> FACTORY;
    public final TrackGroupData group;
    public final List<Integer> trackIndices;

    public SegmentList(TrackGroupData group, List<Integer> trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
