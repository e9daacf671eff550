/*
 * Reads the target text and target language from a row's item and speaks them through a new
 * TextToSpeech engine. The type code picks the pairing: 0 means a conversation adapter holding a
 * TranslationData item, and any other value a translation adapter holding a HistoryItem. The item
 * itself is stored, not a position, so the text spoken is whatever the item holds at click time.
 */
package app.adapter;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.SpeechInitListener;
import entity.HistoryItem;
import app.model.TranslationData;
import tts.TtsHolder;

/** SpeakRowListener - Row click listener that speaks the text of the row's item. */
public final class SpeakRowListener implements android.view.View.OnClickListener {

    public final int type;
    public final Object adapter;
    /**
     * Typed as Object; its class must match the type code, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object item;

    public SpeakRowListener(
            @NonNull RecyclerView.Adapter<?> adapter,
            @NonNull Object item,
            int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (type) {
            case 0: {
                ConversationAdapter conversationAdapter = (ConversationAdapter) this.adapter;
                TranslationData data = (TranslationData) this.item;
                Context context = conversationAdapter.getContext();
                String text = data.getTargetText();
                String locale = data.getTargetLanguage();
                // TtsHolder.replace receives the engine at once, while speaking waits for the init
                // listener, which carries the locale and text.
                TtsHolder.replace(new TextToSpeech(context, new SpeechInitListener(locale, text)));
                return;
            }
            default: {
                TranslationAdapter translationAdapter = (TranslationAdapter) this.adapter;
                HistoryItem historyItem = (HistoryItem) this.item;
                Context context = translationAdapter.context;
                String text = historyItem.getTargetText();
                String locale = historyItem.getTargetLanguage();
                TtsHolder.replace(new TextToSpeech(context, new SpeechInitListener(locale, text)));
                return;
            }
        }
    }
}
