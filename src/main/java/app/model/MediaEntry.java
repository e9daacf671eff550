/*
 * Records how a media item was requested, as a uri, a search text and a Bundle of extras. The
 * constructor reads the three fields from a Builder once, so reassigning the builder's fields
 * afterwards does not change details already built.
 */
package app.model;

import android.net.Uri;
import android.os.Bundle;

/** A media item. */
public final class MediaEntry {
    /** How the media item was requested: a uri, a search text and extras. */
    public static final class RequestDetails extends BundleSerializable {
        public final Uri uri;
        public final String text;
        public final Bundle extras;

        public RequestDetails(Builder builder, Object unused) {
            uri = builder.uri;
            text = builder.text;
            extras = builder.extras;
        }

        public static final class Builder {
            public Uri uri;
            public String text;
            public Bundle extras;
        }
    }
}
