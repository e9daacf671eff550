/*
 * Keeps at most one live engine: a replacement shuts the old one down first.
 */
package tts;

import android.speech.tts.TextToSpeech;

/** The app's one shared speech engine; each speak click replaces it. */
public final class TtsHolder {
    public static TextToSpeech tts;

    /** Shuts down the engine held now, if any, and holds the given one instead. */
    public static void replace(TextToSpeech next) {
        if (tts != null) tts.shutdown();
        // Passing null shuts down the current engine and leaves none held.
        tts = next;
    }
}
