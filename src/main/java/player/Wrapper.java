/*
 * Keeps the received Bundle by reference instead of decoding its fields.
 */
package player;

import android.os.Bundle;

/** A value kept as the Bundle it came in. */
public final class Wrapper extends BundleSerializable {
    public final Bundle bundle;

    public Wrapper(Bundle bundle) {
        this.bundle = bundle;
    }
}
