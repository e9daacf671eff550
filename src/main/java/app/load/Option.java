package app.load;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * An immutable option identified by its key, with a default value and a callback that updates a
 * digest from the key bytes and the value.
 *
 * @param <T> The type of arguments used by this option.
 */
public final class Option<T> {

    public final String key;
    public final CacheKeyUpdater<T> updater;
    public final T value;
    /**
     * Null until the first digest update, which fills it from the key in Key.CHARSET. Volatile so
     * other threads see the cached bytes; if two threads race, both compute the same bytes.
     */
    public volatile byte[] keyBytes;

    /**
     * @param key The key that identifies this option.
     * @param value The value of the option.
     * @param updater A callback for updating the digest that uniquely identifies the value of this
     *     option.
     */
    public Option(
            @NonNull String key,
            @Nullable T value,
            @NonNull CacheKeyUpdater<T> updater) {
        // TextUtils.isEmpty is true for both null and "", so either key is rejected before any
        // field is set.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        // Only the updater must be non-null; the value may be null.
        this.updater = Objects.requireNonNull(updater, "Argument must not be null");
    }

    /**
     * Returns a new {@link Option} using the given key and value and an updater that does nothing.
     *
     * @param key A non-null key for the option.
     * @param value An optional value for the option.
     * @param <T> The type of the option's value.
     */
    @NonNull
    public static <T> Option<T> of(@NonNull String key, @Nullable T value) {
        return new Option<>(key, value, emptyUpdater());
    }

    /**
     * The cast is sound because EMPTY_UPDATER ignores all of its arguments, whatever T is.
     */
    @SuppressWarnings("unchecked")
    private static <T> CacheKeyUpdater<T> emptyUpdater() {
        return (CacheKeyUpdater<T>) EMPTY_UPDATER;
    }

    /**
     * Equality and hashing use only the key, so two options with the same key but different
     * defaults or updaters count as one map key.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    /**
     * A callback that allows optionally updating a digest for an {@link Option}.
     *
     * @param <T> The type of data that will be used to update the digest.
     */
    public interface CacheKeyUpdater<T> {

        /**
         * Called to optionally update the digest from the option's key bytes and value.
         *
         * @param keyBytes The key bytes of the option.
         * @param value The value of the option.
         * @param messageDigest The message digest to update.
         */
        void update(@NonNull byte[] keyBytes,
                @NonNull T value,
                @NonNull MessageDigest messageDigest);
    }

    /**
     * A shared no-op updater, so an option built with of() adds nothing to the digest.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER =
            new CacheKeyUpdater<Object>() {
                @Override
                public void update(
                        @NonNull byte[] keyBytes,
                        @NonNull Object value,
                        @NonNull MessageDigest messageDigest) {}
            };
}
