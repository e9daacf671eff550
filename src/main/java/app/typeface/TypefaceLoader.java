/*
 * Abstract builder that turns a set of FontResult files into one Typeface of a given style; IMPL
 * is a static slot holding the implementation in use.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

import app.fonts.FontResult;

/** Builds typefaces from font files. */
public abstract class TypefaceLoader {
    public static TypefaceLoader IMPL;

    public abstract Typeface createFromFonts(Context context, Object cancellationSignal, FontResult[] fonts, int style);
}
