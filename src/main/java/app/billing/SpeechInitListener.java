/*
 * Speaks stored text once a TextToSpeech engine finishes starting: onInit reads the shared engine
 * from TtsHolder at callback time, sets its language from the stored tag and speaks.
 */
package app.billing;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import tts.TtsHolder;

/** Speaks the text in the given language on TtsHolder's engine once that engine is ready. */
public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final String locale;
    public final String text;

    public SpeechInitListener(String locale, String text) {
        this.locale = locale;
        this.text = text;
    }

    @Override
    public void onInit(int status) {
        TextToSpeech tts = TtsHolder.tts;
        // A failed start or a missing engine makes the call do nothing; QUEUE_FLUSH drops any
        // speech still queued.
        if (status == TextToSpeech.SUCCESS && tts != null) {
            tts.setLanguage(new Locale(locale));
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }
}
