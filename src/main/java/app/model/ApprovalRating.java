/*
 * A thumbs rating: the no-argument form is unset with up false, the other is rated with up as
 * given.
 */
package app.model;

import app.bridge.MultiTypeAdapter;

/** A rating that is either unset or thumbs up / down. */
public final class ApprovalRating extends UserRating {
    public static final BundleSerializable.Factory<ApprovalRating> FACTORY = MultiTypeAdapter.VARIANT_14;
    public final boolean rated;
    public final boolean up;

    public ApprovalRating() {
        rated = false;
        up = false;
    }

    public ApprovalRating(boolean up) {
        rated = true;
        this.up = up;
    }
}
