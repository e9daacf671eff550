/*
 * Passes the captured row position to the item callback of either a translation adapter or a
 * phrase adapter. Each constructor sets the type code to match its adapter's class, so the casts
 * in onClick line up with the stored adapter.
 */
package app.adapter;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * PositionClickListener - A click listener that dispatches the row position to
 * the adapter's callback.
 */
public final class PositionClickListener implements android.view.View.OnClickListener {

	/**
	 * 0 marks a TranslationAdapter and 1 a PhraseAdapter; onClick treats any non-zero value as the
	 * phrase case.
	 */
	public final int type;
	public final int position;
	public final Object adapter;

	public PositionClickListener(int position, @NonNull TranslationAdapter adapter) {
		this.type = 0;
		this.position = position;
		this.adapter = adapter;
	}

	public PositionClickListener(@NonNull PhraseAdapter adapter, int position) {
		this.type = 1;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(@NonNull android.view.View v) {
		switch (type) {
			case 0: {
				TranslationAdapter translationAdapter = (TranslationAdapter) this.adapter;
				Log.e("POS", "onBindViewHolder:" + position + " ");
				translationAdapter.onItemClick.invoke(position);
				return;
			}
			default: {
				PhraseAdapter phraseAdapter = (PhraseAdapter) this.adapter;
				phraseAdapter.onItemClick.invoke(position);
				return;
			}
		}
	}
}
