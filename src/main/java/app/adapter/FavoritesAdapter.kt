/*
 * Lists saved translations in a RecyclerView. HistoryItem and FavoriteItem entries share one row
 * layout, and any other entry becomes a native ad slot. The view type only decides between a row
 * and an ad. The mode string decides which class a row is read as: "fav" means FavoriteItem and
 * any other value means HistoryItem. A row whose entry class differs from what mode implies throws
 * ClassCastException when bound, and delete taps are passed out through onItemClick with the
 * position.
 */
package app.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import ads.NativeAdHelper
import app.binding.ConversationItemBinding
import entity.FavoriteItem
import entity.HistoryItem
import com.multiple.language.translator.dictionary.text.translation.R
import com.preference.provider.PreferenceProvider

class FavoritesAdapter (
    val context: Context,
    val items:ArrayList<Any>,
    val mode: String,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * History entries give 0, favourites give 1 and anything else gives -1. Types 0 and 1 are
     * handled the same way by the other methods.
     */
    override fun getItemViewType(position: Int): Int {
       return if (items[position] is HistoryItem){
            0
        }else if(items[position] is FavoriteItem){
            1
        }else{
           -1
       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        return if (viewType == 0 || viewType == 1){
            val binding = ConversationItemBinding.inflate(LayoutInflater.from(parent.context))
            FavoriteItemHolder(binding)
        }else{
            // Ad rows get a fixed height of 200 pixels and 15-pixel margins, and are inflated from
            // PreferenceProvider.context rather than the parent's context.
            val adView = LayoutInflater.from(PreferenceProvider.context).inflate(R.layout.rv_native_container, parent, false)
            adView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT) .apply {
                    setMargins(15, 15, 15, 15)
                    height = 200
                }
            NativeAdHolder(adView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0 || getItemViewType(position) == 1) {
            (holder as FavoriteItemHolder).binding.deleteButton.setOnClickListener {
                onItemClick(position)
            }
            // The mode, not the item's own class, selects the cast below.
            if (mode == "fav"){
                val favoriteItem = items[position] as FavoriteItem
                holder.binding.sourceText.text = favoriteItem.sourceText
                holder.binding.targetText.text = favoriteItem.targetText
                holder.binding.deleteButton.setOnClickListener {
                    onItemClick(position)
                }
                holder.binding.copyButton.setOnClickListener {
                    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("label", favoriteItem.targetText)
                    clipboardManager.setPrimaryClip(clipData)
                    Toast.makeText(context, "Copied successfully", Toast.LENGTH_SHORT).show()
                }
                holder.binding.speakerButton.setOnClickListener {
                    // Both fields must be non-empty, otherwise the nothing-to-speak toast appears.
                    if (favoriteItem.targetText.isNotEmpty() && favoriteItem.targetLanguage.isNotEmpty())
                        speakOut(
                            context,
                            favoriteItem.targetText,
                            getISOCodeFromLanguageName(favoriteItem.targetLanguage)
                        )
                    else
                        toast(context, context.getString(R.string.nothing_to_speak))
                }
            }else{

                val history = items[position] as HistoryItem
                holder.binding.sourceText.text = history.sourceText
                holder.binding.targetText.text = history.targetText

                holder.binding.copyButton.setOnClickListener {
                    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("label", history.targetText)
                    clipboardManager.setPrimaryClip(clipData)
                    Toast.makeText(context, "Copied successfully", Toast.LENGTH_SHORT).show()
                }

                holder.binding.speakerButton.setOnClickListener {
                    if (history.targetText.isNotEmpty() && history.targetLanguage.isNotEmpty())
                        speakOut(
                            context,
                            history.targetText,
                            getISOCodeFromLanguageName(history.targetLanguage)
                        )
                    else
                        toast(context, context.getString(R.string.nothing_to_speak))
                }
            }
        }else{
            // Needs a view with id ad_rv_native inside the ad container, and the !! throws if it
            // is absent.
            val ad: FrameLayout = (holder as NativeAdHolder).view.findViewById(R.id.ad_rv_native)!!
            NativeAdHelper.Populator.populate(context, ad, null)
        }
    }

    class FavoriteItemHolder (val binding: ConversationItemBinding) : RecyclerView.ViewHolder(binding.root){
        companion object {
            const val TYPE_FAVORITE_ITEM = 0
        }
    }

    class NativeAdHolder(val view: View) : RecyclerView.ViewHolder(view)

}
