/*
 * Groups playlist item data with a sink that can be refreshed or reset. ItemData records where an
 * item sits in its timeline and its group, along with its playback positions.
 */
package player;

/** Playlist items. */
public final class ItemHolder {
    /** One item's position in its group, its picture and its timing. */
    public static final class ItemData extends BundleSerializable {
        public final Object uid;
        public final int index;
        public final PictureWrapper picture;
        public final Object periodUid;
        public final int periodIndex;
        public final long positionMs;
        public final long contentPositionMs;
        public final int groupIndex;
        public final int indexInGroup;

        /**
         * All nine values are fixed at construction. Nothing validates them, so negative indices
         * or null identifiers pass through unchanged.
         */
        public ItemData(Object uid, int index, PictureWrapper picture, Object periodUid, int periodIndex,
                long positionMs, long contentPositionMs, int groupIndex, int indexInGroup) {
            this.uid = uid;
            this.index = index;
            this.picture = picture;
            this.periodUid = periodUid;
            this.periodIndex = periodIndex;
            this.positionMs = positionMs;
            this.contentPositionMs = contentPositionMs;
            this.groupIndex = groupIndex;
            this.indexInGroup = indexInGroup;
        }
    }

    public interface ItemSink {
        void refresh();

        void reset();
    }
}
