/*
 * Immutable value key built from a non-empty id, two Format values, an offset and a length,
 * compared field by field.
 */
package media.decoder;

import android.text.TextUtils;

import i7.Format;

import java.util.Objects;

import a9.HashCodes;
import androidx.core.util.Preconditions;

public final class TrackKey {

    public final int length, offset;
    public final String id;
    public final Format start, end;

    public TrackKey(String id, Format start, Format end, int offset, int length) {
        // Offset and length may not both be nonzero. A violation throws IllegalArgumentException,
        // as does an empty or null id, while a null start fails requireNonNull.
        Preconditions.checkArgument(offset == 0 || length == 0);
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException();
        } else {
            this.id = id;
            Objects.requireNonNull(start);
            this.start = start;
            this.end = end;
            this.offset = offset;
            this.length = length;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            Class clazz = o.getClass();
            if (TrackKey.class == clazz) {
                TrackKey trackKey = (TrackKey) o;
                return this.offset != trackKey.offset || this.length != trackKey.length || !this.id.equals(trackKey.id) || !this.start.equals(trackKey.start) || !this.end.equals(trackKey.end) ? false : true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    @Override
    public int hashCode() {
        // Folds offset and length into a 31-multiplier seed (for offset 0 and length 0 this is
        // 506447) and passes it with id to HashCodes.d. It then mixes in start and end, matching
        // the fields equals compares.
        return this.end.hashCode() + ((this.start.hashCode() + HashCodes.d(this.id, (((this.offset + 527) * 31) + this.length) * 31, 31)) * 31);
    }
}
