/*
 * Abstract base of the bundle-serializable user ratings; its FACTORY is the constant
 * MultiTypeAdapter.VARIANT_13.
 */
package app.model;

import app.bridge.MultiTypeAdapter;

/** A user's rating of a media item. */
public abstract class UserRating extends BundleSerializable {
    public static final BundleSerializable.Factory<UserRating> FACTORY = MultiTypeAdapter.VARIANT_13;
}
