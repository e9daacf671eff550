package app.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** A list of phrases that its row listeners speak, share or report by position. */
abstract class PhraseAdapter(
    @JvmField val context: Context,
    @JvmField val items: List<Phrase>,
    @JvmField val onItemClick: OnItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()

class Phrase(@JvmField val text: String, @JvmField val locale: String)
