/*
 * Handles a row click according to its type code. Type 0 forwards the captured position to an item
 * adapter's callback, and any other type speaks the phrase at that position. For speech, a fresh
 * TextToSpeech engine is created with an init listener holding the phrase's locale and text, and
 * TtsHolder.replace takes it.
 */
package app.adapter;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.SpeechInitListener;
import tts.TtsHolder;

/**
 * SpeakListener - Row click listener that either notifies the adapter's item callback or speaks
 * the row's text, depending on its type.
 */
public final class SpeakListener implements View.OnClickListener {

	public final int type;
	public final Object adapter;
	public final int position;

	public SpeakListener(@NonNull RecyclerView.Adapter<?> adapter, int position, int type) {
		this.type = type;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(@NonNull View v) {
		switch (type) {
			case 0: {
				ItemAdapter itemAdapter = (ItemAdapter) this.adapter;
				itemAdapter.onItemClick.invoke(position);
				return;
			}
			default: {
				PhraseAdapter phraseAdapter = (PhraseAdapter) this.adapter;
				Context context = phraseAdapter.context;
				String text = phraseAdapter.items.get(position).text;
				// Both the text and the locale are read from the same phrase entry at the captured
				// position.
				String locale = phraseAdapter.items.get(position).locale;
				TtsHolder.replace(new TextToSpeech(context, new SpeechInitListener(locale, text)));
				return;
			}
		}
	}
}
