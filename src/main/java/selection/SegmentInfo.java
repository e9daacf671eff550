package selection;

import java.util.List;

import collections.Comparison;
import tracks.GroupList;

/** Track selection: parameters, candidate selections and their order. */
public final class SegmentInfo {
    public static final Comparison<Integer> order = Integer::compare;

    public static class Parameters {
    }

    /** One candidate track of a group. */
    public static final class Selection {
        public final int rendererIndex;
        public final GroupList groups;
        public final int trackIndex;
        public final Parameters parameters;
        public final int formatSupport;
        public final String language;

        public Selection(int rendererIndex, GroupList groups, int trackIndex, Parameters parameters, int formatSupport, String language) {
            this.rendererIndex = rendererIndex;
            this.groups = groups;
            this.trackIndex = trackIndex;
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.language = language;
        }
    }

    public static final class Candidates {
        public interface Factory {
            List create(int rendererIndex, GroupList groups, int[] formatSupport);
        }
    }
}
