/*
 * Shows a list of Language entries mixed with native ad slots and highlights the entry whose name
 * equals selectedLanguageName. Any entry that is not a Language becomes view type 1 and an ad row.
 * Binding sets the text colour, icon visibility and icon tint from that name comparison. A tap
 * hands the Language and its position to onLanguageClick. Selection lives only in
 * selectedLanguageName, so moving the highlight means changing it and binding the rows again.
 */
package app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import ads.NativeAdHelper
import app.binding.LocaleItemBinding
import com.example.playground.myapplication.data.Language
import com.multiple.language.translator.dictionary.text.translation.R
import com.preference.provider.PreferenceProvider

class LocaleAdapter(
    var items: List<Any>,
    var context: Context,
    var selectedLanguageName: String,
    var onLanguageClick: (Language, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // For example, a Language at position 3 gives 0 and an ad entry at position 4 gives 1.
        return if (items[position] is Language) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        return if (viewType ==0){
            LocaleItemHolder(LocaleItemBinding.inflate(LayoutInflater.from(parent.context)))
        }else{
            val adView = LayoutInflater.from(PreferenceProvider.context).inflate(R.layout.rv_native_container, parent, false)
            adView.layoutParams =
                RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    .apply {
                        setMargins(15, 15, 15, 15)
                        height = 200
                    }
            LocaleAdHolder(adView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Tests the entry class directly rather than the view type; both agree because
        // getItemViewType uses the same test.
        if (items[position] is Language){
            val languageItem=items[position] as Language
            (holder as LocaleItemHolder).binding.languageName.text = languageItem.langName
            // The match is by exact name string, so two entries with the same langName would both
            // be highlighted.
            if (languageItem.langName == selectedLanguageName) {
                holder.binding.selectedIcon.visibility = View.VISIBLE
                holder.binding.languageName.setTextColor(
                    ContextCompat.getColor(context, R.color.selected_color)
                )
                ImageViewCompat.setImageTintList(
                    holder.binding.selectedIcon,
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.selected_color))
                )
            } else {
                // Both branches set colour, visibility and tint, because a recycled holder keeps
                // whatever state the previous row left on it.
                holder.binding.languageName.setTextColor(ContextCompat.getColor(context, R.color.tint_color))
                holder.binding.selectedIcon.visibility = View.GONE

                ImageViewCompat.setImageTintList(holder.binding.selectedIcon,ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tint_color)))

            }
            holder.binding.languageLayout.setOnClickListener {
                // Reads items again when clicked, so a Language must still sit at this position
                // then.
                onLanguageClick(items[position] as Language, position)
            }
        }else{
            // The ad container must contain a view with id ad_rv_native, and the !! throws if it
            // is missing.
            val ad: FrameLayout = (holder as LocaleAdHolder).view.findViewById(R.id.ad_rv_native)!!
            NativeAdHelper.Populator.populate(context, ad, null)
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    class LocaleItemHolder(val binding: LocaleItemBinding) : RecyclerView.ViewHolder(binding.root)

    class LocaleAdHolder(val view: View) : RecyclerView.ViewHolder(view)
}
