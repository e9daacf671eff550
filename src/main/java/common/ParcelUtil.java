/*
 * fromParcelables calls creator.fromBundle on each bundle in order and wraps the results in an
 * ImmList. Empty input gives an empty list, and an exception from any bundle aborts the whole
 * rebuild.
 */
package common;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import collect.ImmList;
import player.BundleSerializable;

/** Rebuilds lists of values from bundles. */
public final class ParcelUtil {
    public static <T> ImmList<T> fromParcelables(BundleSerializable.BundleCreator<T> creator, List<Bundle> bundles) {
        List<T> items = new ArrayList<>();
        for (Bundle bundle : bundles) {
            items.add((T) creator.fromBundle(bundle));
        }
        return new ImmList<>(items);
    }
}
