/*
 * Provides bases for list adapters whose rows are phrases or items with click callbacks.
 */
package app.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** Rows of phrases, each spoken in its own locale; ShareListener, SpeakListener and PositionClickListener read these. */
abstract class PhraseAdapter(
    @JvmField val context: Context,
    @JvmField val items: List<Phrase>,
    @JvmField val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * locale is the code the phrase is spoken in; text is what is spoken.
     */
    class Phrase(@JvmField val text: String, @JvmField val locale: String)
}

/** Rows whose click hands the position to onItemClick (SpeakListener type 0). */
abstract class ItemAdapter(@JvmField val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
