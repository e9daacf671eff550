/*
 * Holds a media item's audio attributes as five immutable integers set once by the constructor,
 * and is a BundleSerializable.
 */
package app.attributes;

import app.model.BundleSerializable;

/** Audio attributes of a media item. */
public final class MediaAttributes extends BundleSerializable {
    /**
     * The integers are stored exactly as given with no range check, so each value's meaning is
     * left to whoever writes and reads it.
     */
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;

    public MediaAttributes(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior, Object unused) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }
}
