/*
 * Speaks a row item's target text aloud in its target language. Type 0 expects a conversation
 * adapter with a TranslationData item, and any other type a translation adapter with a
 * HistoryItem. Each branch builds a new TextToSpeech engine whose init listener gets the locale
 * and text, then hands the engine to TtsHolder.replace.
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

/**
 * SpeakEntryListener - Row click listener that speaks the text of the row's
 * item.
 */
public final class SpeakEntryListener implements View.OnClickListener {

	public final int type;
	public final Object adapter;
	public final Object item;

	public SpeakEntryListener(@NonNull RecyclerView.Adapter<?> adapter, @NonNull Object item, int type) {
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
				// The text and locale go to the init listener rather than being spoken here, since
				// a TextToSpeech engine is not ready until its initialization callback runs.
				TtsHolder.replace(new TextToSpeech(context, new SpeechInitListener(locale, text)));
				return;
			}
			default: {
				TranslationAdapter translationAdapter = (TranslationAdapter) this.adapter;
				HistoryItem savedItem = (HistoryItem) this.item;
				Context context = translationAdapter.context;
				String text = savedItem.getTargetText();
				String locale = savedItem.getTargetLanguage();
				TtsHolder.replace(new TextToSpeech(context, new SpeechInitListener(locale, text)));
				return;
			}
		}
	}
}
