/*
 * Shows selectable languages, with each row's radio button set from the item's selected flag, plus
 * its name and a flag image that Glide loads from flagUrl. Tapping a row passes its position to
 * onLanguageSelected. The adapter never changes the selection itself, so the radio state only
 * changes once the caller updates languages and the row is bound again.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguageItemBinding
import app.model.LanguageItem
import com.bumptech.glide.Glide

class LanguageAdapter(
    val context: Context,
    var languages: List<LanguageItem>,
    var onLanguageSelected: ((Int) -> Unit)
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    class LanguageViewHolder(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding =
            LanguageItemBinding.inflate(LayoutInflater.from(parent.context))
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.binding.radioLang.isChecked = languages[position].selected
        holder.binding.selectLang.setOnClickListener {
            onLanguageSelected(position)
        }
        holder.binding.languageName.text = languages[position].name
        Glide.with(context).load(languages[position].flagUrl).into(holder.binding.flagImage)
    }

    override fun getItemCount(): Int {
        return languages.size
    }

}
