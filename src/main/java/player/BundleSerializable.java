/*
 * Base class for values stored in Bundles. Field numbers become base-36 key strings; for example,
 * 10 gives "a".
 */
package player;

import android.os.Bundle;

/** A value that can be rebuilt from a Bundle. */
public abstract class BundleSerializable {
    public static String key(int field) {
        return Integer.toString(field, 36);
    }

    public interface BundleCreator<T> {
        BundleSerializable fromBundle(Bundle bundle);
    }
}
