package androidx.emoji2.text;

import android.content.Context;

import app.fonts.FontResult;

/** Emoji font loading from a font provider. */
public final class j_2 {
    /** Font provider access. */
    public static class a_2 {
    }

    /** Loads the emoji font, then builds the metadata repository for the callback. */
    public abstract static class b_2 {
        public Context a;
        public a_2 c;
        public final Object d = new Object();
        public d_2.h_2 h;

        /** Releases what loading held. */
        public abstract void b();

        /** Starts loading. */
        public abstract void c();

        /** Looks the font up. */
        public abstract FontResult d();
    }
}
