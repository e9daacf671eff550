/*
 * Forwards a click on a list row to a callback held by one of three adapter kinds, chosen by the
 * type code given at construction. The adapter and row position are fixed when the listener is
 * built, so the position passed on is the one captured then.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.playground.myapplication.data.Language;

/** ClickDispatchListener - Dispatches a row click to the adapter's callback. */
public final class ClickDispatchListener implements android.view.View.OnClickListener {

    public final int type;
    public final Object adapter;
    public final int position;

    public ClickDispatchListener(@NonNull RecyclerView.Adapter<?> adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull android.view.View v) {
        // Type 0 requires a ConversationAdapter and type 1 a TranslationAdapter. Any other type
        // requires a LocaleAdapter; a mismatch throws ClassCastException.
        switch (type) {
            case 0: {
                ConversationAdapter conversationAdapter = (ConversationAdapter) this.adapter;
                conversationAdapter.getOnItemClick().invoke(position);
                return;
            }
            case 1: {
                TranslationAdapter translationAdapter = (TranslationAdapter) this.adapter;
                translationAdapter.onItemClick.invoke(position);
                return;
            }
            default: {
                LocaleAdapter languageAdapter = (LocaleAdapter) this.adapter;
                // The language callback gets two arguments: the item found at the captured
                // position in the adapter's current items, and that position.
                languageAdapter.getOnLanguageClick().invoke((Language) languageAdapter.getItems().get(position), position);
                return;
            }
        }
    }
}
