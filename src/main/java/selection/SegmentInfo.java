/*
 * Holds the data that track choice works on. A factory turns one renderer's group list and its
 * per-track format support into a list of candidate selections. Each candidate keeps the
 * parameters and language it was judged with. The parameters themselves are a Bundle-backed spec
 * made through a builder.
 */
package selection;

import java.util.List;

import collections.Comparison;
import tracks.GroupList;

/** Track selection: parameters, candidate selections and their order. */
public final class SegmentInfo {
    /**
     * Integer.compare gives a negative, zero or positive result for below, equal or above, and
     * never overflows the way subtraction can.
     */
    public static final Comparison<Integer> order = Integer::compare;

    public static class Parameters {
    }

    /** Track selection parameters, rebuilt from a Bundle. */
    public static final class Spec extends player.BundleSerializable {
        public static final Spec DEFAULT = new Spec(new android.os.Bundle());
        /**
         * The Bundle is kept by reference, so later changes to it show through the spec.
         */
        public final android.os.Bundle values;

        Spec(android.os.Bundle values) {
            this.values = values;
        }

        public static final class Builder {
            public final android.os.Bundle values;

            /**
             * The second argument is ignored; only the Bundle is kept.
             */
            public Builder(android.os.Bundle values, Object unused) {
                this.values = values;
            }

            public Spec build() {
                // Every build wraps the same Bundle, so specs from one builder share it.
                return new Spec(values);
            }
        }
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
            /**
             * Gets the renderer index, its groups and the format support of each track, and
             * returns a raw List.
             */
            List create(int rendererIndex, GroupList groups, int[] formatSupport);
        }
    }
}
