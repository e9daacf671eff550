package tts;

import android.speech.tts.TextToSpeech;

/** The app's one shared speech engine; each speak click replaces it. */
public final class TtsHolder {
    public static TextToSpeech tts;
}
