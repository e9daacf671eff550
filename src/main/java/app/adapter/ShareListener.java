/*
 * Handles a row click in one of two ways. Type 0 forwards the captured position to a conversation
 * adapter's item callback, and any other type opens a system share chooser with the text of the
 * phrase at that position. The type code must match the adapter passed in, since each branch casts
 * without checking.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.multiple.language.translator.dictionary.text.translation.R;

/**
 * ShareListener - Row click listener that either notifies the adapter's item
 * callback or shares the row's text, depending on its type.
 */
public final class ShareListener implements android.view.View.OnClickListener {

	public final int type;
	public final Object adapter;
	public final int position;

	public ShareListener(@NonNull RecyclerView.Adapter<?> adapter, int position, int type) {
		this.type = type;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(@NonNull android.view.View v) {
		switch (type) {
			case 0: {
				ConversationAdapter conversationAdapter = (ConversationAdapter) this.adapter;
				conversationAdapter.getOnItemClick().invoke(position);
				return;
			}
			default: {
				PhraseAdapter phraseAdapter = (PhraseAdapter) this.adapter;
				// The adapter's context supplies the strings and starts the activity.
				// createChooser wraps the plain-text send intent so the user picks the target app.
				Context context = phraseAdapter.context;
				String text = phraseAdapter.items.get(position).text;
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_subject));
				sendIntent.putExtra(Intent.EXTRA_TEXT, (CharSequence) text);

				context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_using)));
				return;
			}
		}
	}
}
