/*
 * A Bundle-serializable track group; CREATOR is a mutable static and stays null until assigned.
 */
package source;

import player.BundleSerializable;

/** One group of tracks. */
public final class TrackGroupArray extends BundleSerializable {
    public static BundleCreator<TrackGroupArray> CREATOR;
}
