/*
 * Holds the selection state of track groups, with one shared empty instance for the case of no
 * groups.
 */
package player;

import java.util.Collections;
import java.util.List;

/** The selection state of every track group. */
public final class TrackGroupHolder extends BundleSerializable {
    /**
     * EMPTY holds Collections.emptyList(), which rejects additions.
     */
    public static final TrackGroupHolder EMPTY = new TrackGroupHolder(Collections.emptyList());
    public final List<?> groups;

    public TrackGroupHolder(List<?> groups) {
        this.groups = groups;
    }

    public static final class TrackSelectionState extends BundleSerializable {
        public static BundleCreator<TrackSelectionState> CREATOR;
    }
}
