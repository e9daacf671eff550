/*
 * A star rating whose factory is a static field, null until assigned.
 */
package app.model;

/** A star rating. */
public final class LevelRating extends UserRating {
    public static BundleSerializable.Factory<LevelRating> FACTORY;
}
