/*
 * A favourite rating: the no-argument form is unset with favorite false, the other is rated with
 * favorite as given.
 */
package app.model;

import app.bridge.MultiTypeAdapter;

/** A rating that is either unset or favourite / not favourite. */
public final class FavoriteRating extends UserRating {
    public static final BundleSerializable.Factory<FavoriteRating> FACTORY = MultiTypeAdapter.VARIANT_10;
    public final boolean rated;
    public final boolean favorite;

    public FavoriteRating() {
        rated = false;
        favorite = false;
    }

    public FavoriteRating(boolean favorite) {
        rated = true;
        this.favorite = favorite;
    }
}
