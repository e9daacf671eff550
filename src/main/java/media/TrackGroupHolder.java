/*
 * Holds a fixed reference to a list of track groups.
 */
package media;

import java.util.List;

public final class TrackGroupHolder {
    public final List<Object> groups;

    public TrackGroupHolder(List<Object> groups) {
        this.groups = groups;
    }
}
