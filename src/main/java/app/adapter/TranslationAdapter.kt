/*
 * Shows the several-languages translation result as a list, one translated text per row. Each
 * row's star reports the row's position to onItemClick.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.multiple.language.translator.dictionary.text.translation.R
import model.TranslationItem

/** Rows of the several-languages result; the star passes the row's position to onItemClick. */
class TranslationAdapter(
    @JvmField val items: List<TranslationItem>,
    @JvmField val context: Context,
    @JvmField val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<TranslationAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_translation, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].translatedText
        // The position is read at click time, so it follows moved rows. It is
        // RecyclerView.NO_POSITION (-1) if the row is being removed.
        holder.favorite.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without these ids fail at once when the holder is created.
         */
        val text: TextView = view.findViewById(R.id.tar_item_text)!!
        val favorite: ImageView = view.findViewById(R.id.favoriteText)!!
    }
}
