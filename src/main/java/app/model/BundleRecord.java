/*
 * Keeps a value as the exact Bundle it arrived in.
 */
package app.model;

import android.os.Bundle;

/** A value kept as the Bundle it came in. */
public final class BundleRecord extends BundleSerializable {
    public final Bundle bundle;

    public BundleRecord(Bundle bundle) {
        this.bundle = bundle;
    }
}
