/*
 * Pairs a provider's result code with the URI of the font file it found.
 */
package app.fonts;

import android.net.Uri;

/** A font found by a provider: the lookup result code and its file. */
public final class FontResult {
    public final int resultCode;
    public final Uri uri;

    public FontResult(int resultCode, Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }
}
