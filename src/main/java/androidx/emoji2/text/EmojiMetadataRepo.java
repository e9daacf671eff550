/*
 * Pairs the emoji typeface with its glyph metadata table once loading has produced both.
 */
package androidx.emoji2.text;

import android.graphics.Typeface;

/** Emoji metadata: the typeface and its glyph table. */
public final class EmojiMetadataRepo {
    public final Typeface typeface;
    public final Object metadataList;

    public EmojiMetadataRepo(Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
