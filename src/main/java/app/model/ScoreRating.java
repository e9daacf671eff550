/*
 * A percentage kind of UserRating, with its own static bundle factory slot.
 */
package app.model;

/** A percentage rating. */
public final class ScoreRating extends UserRating {
    public static BundleSerializable.Factory<ScoreRating> FACTORY;
}
