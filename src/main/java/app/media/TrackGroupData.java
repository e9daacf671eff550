/*
 * A track group of fixed length; FACTORY is static, non-final and null until assigned.
 */
package app.media;

import app.model.BundleSerializable;

/** A group of tracks with the same content. */
public class TrackGroupData extends BundleSerializable {
    public static BundleSerializable.Factory<TrackGroupData> FACTORY;
    public final int length;

    public TrackGroupData(int length) {
        this.length = length;
    }
}
