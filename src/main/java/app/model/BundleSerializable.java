/*
 * Base for values rebuilt from a Bundle; field keys are indexes in base 36, so 10 becomes 'a' and
 * 36 becomes '10'.
 */
package app.model;

import android.os.Bundle;

/** A value that can be rebuilt from a Bundle; fields are stored under base-36 index keys. */
public abstract class BundleSerializable {
    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    public interface Factory<T> {
        BundleSerializable fromBundle(Bundle bundle);
    }
}
