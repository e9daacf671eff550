/*
 * Holds option values keyed by Option and feeds them into a message digest. get falls back to the
 * option's own default when no entry exists. updateDigest walks the entries by index and lets each
 * option's updater add its key bytes and value. putAll copies another instance's entries into this
 * one.
 */
package app.load;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.security.MessageDigest;

import app.util.MapImpl;

public final class Options implements Key {

    public final ArrayMap<Option<?>, Object> values = new MapImpl<>();

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);
            updateDiskCacheKey(option, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // Containment is checked separately so that a stored null comes back as null instead of
        // falling back to the option's default.
        boolean containsKey = values.indexOfKey(option) >= 0;
        return containsKey ? (T) values.getOrDefault(option, null) : option.value;
    }

    private static <T> void updateDiskCacheKey(
            @NonNull Option<T> option,
            @NonNull Object value,
            @NonNull MessageDigest messageDigest) {
        Option.CacheKeyUpdater<T> updater = option.updater;
        // The key bytes are computed once and cached on the option
        if (option.keyBytes == null) {
            option.keyBytes = option.key.getBytes(Key.CHARSET);
        }
        //noinspection unchecked
        updater.update(option.keyBytes, (T) value, messageDigest);
    }

    public void putAll(@NonNull Options other) {
        // An entry whose option key is already present is overwritten by the other instance's
        // value, since Option equality compares only the key string.
        values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) other.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Equality and the hash code depend only on the stored entries, so two instances with
            // the same options and values compare equal.
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
