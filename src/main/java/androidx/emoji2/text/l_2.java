package androidx.emoji2.text;

import android.graphics.Typeface;

/** Emoji metadata: the typeface and its glyph table. */
public final class l_2 {
    public final Typeface typeface;
    public final Object metadataList;

    public l_2(Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
