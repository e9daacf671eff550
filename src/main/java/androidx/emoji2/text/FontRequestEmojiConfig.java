package androidx.emoji2.text;

import android.content.Context;

import app.fonts.FontResult;

/** Emoji font loading from a font provider. */
public final class FontRequestEmojiConfig {
    /** Font provider access. */
    public static class FontProviderHelper {
    }

    /** Loads the emoji font, then builds the metadata repository for the callback. */
    public abstract static class FontRequestMetadataLoader {
        public Context a;
        public FontProviderHelper c;
        public final Object d = new Object();
        public EmojiCompatSupport.MetadataLoaderCallback h;

        /** Releases what loading held. */
        public abstract void b();

        /** Starts loading. */
        public abstract void c();

        /** Looks the font up. */
        public abstract FontResult d();
    }
}
