/*
 * Describes loading the emoji font from a font provider. A loader looks the font up, loads it,
 * builds an EmojiMetadataRepo, and reports success or failure through its MetadataLoaderCallback.
 */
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
        public Context context;
        public FontProviderHelper fontProviderHelper;
        /**
         * The lock is final, so every thread synchronising on this loader uses the same object.
         */
        public final Object lock = new Object();
        /**
         * Receives the result or the error once loading ends.
         */
        public EmojiCompatSupport.MetadataLoaderCallback callback;

        /** Releases what loading held. */
        public abstract void cleanUp();

        /** Starts loading. */
        public abstract void loadInternal();

        /** Looks the font up. */
        public abstract FontResult retrieveFontInfo();
    }
}
