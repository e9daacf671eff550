/*
 * Stores one percentage rating value, which is immutable after construction.
 */
package player;

/** A percentage rating, unset or with its value. */
public final class RatingFactories extends BundleSerializable {
    public static BundleCreator<RatingFactories> CREATOR;
    public final float percent;

    public RatingFactories() {
        // -1.0 is the unset marker that the no-argument constructor stores.
        percent = -1.0f;
    }

    public RatingFactories(float percent) {
        this.percent = percent;
    }
}
