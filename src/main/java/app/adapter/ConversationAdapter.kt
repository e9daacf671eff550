/*
 * Shows a mixed list in a RecyclerView. TranslationData entries are drawn with one of two row
 * layouts chosen by their kind, and any other entry becomes a native ad slot. getItemViewType
 * picks the layout, onCreateViewHolder inflates the matching holder, and onBindViewHolder derives
 * the type again to fill the text and wire the copy, speak and delete buttons. Deleting is
 * reported only through onItemClick with the bound position, and the adapter never changes items
 * itself.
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
import app.binding.ConversationItemBinding
import app.binding.TranslationItemBinding
import app.model.TranslationData
import com.multiple.language.translator.dictionary.text.translation.R
import com.preference.provider.PreferenceProvider
import ads.NativeAdHelper

class ConversationAdapter(
    var context: Context,
    var items:ArrayList<Any>,
    val onItemClick:((Int) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type used for TranslationData whose kind is anything but 0.
     */
    val translationViewType = 1

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For example, kind 0 gives 0 and kind 2 gives 1. An entry that is not TranslationData gives
     * -1, which the other methods treat as an ad row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is TranslationData){
            if ((items[position] as TranslationData).kind == 0)
                0
            else
                translationViewType
        }else{ -1 }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0){
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ConversationItemBinding.inflate(layoutInflater)
            SourceItemHolder(binding)
        }else if(viewType == translationViewType){
            val binding = TranslationItemBinding.inflate(LayoutInflater.from(parent.context))
            TranslationItemHolder(binding)
        } else{
            // Ad rows are inflated from PreferenceProvider.context rather than the parent's
            // context. Their params get a fixed height of 200 pixels and 15-pixel margins, and the
            // height overrides the wrap-content value passed to the constructor.
            val adView = LayoutInflater.from(PreferenceProvider.context).inflate(R.layout.rv_native_container, parent, false)
            adView.layoutParams =
                RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT) .apply {
                    setMargins(15, 15, 15, 15)
                    height = 200
                }
            AdHolder(adView)
        }

    }

    /**
     * Branches on the view type again so each holder cast matches what onCreateViewHolder created
     * for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0){
            val holder=holder as SourceItemHolder
            val translationData=items[position] as TranslationData
            holder.binding.sourceText.text = translationData.sourceText
            holder.binding.targetText.text = translationData.targetText

            holder.binding.copyButton.setOnClickListener {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("label", translationData.targetText)
                clipboardManager.setPrimaryClip(clipData)
                Toast.makeText(context, "Copied successfully", Toast.LENGTH_SHORT).show()
            }
            holder.binding.speakerButton.setOnClickListener {
                // Speech needs both the text and the language. If either is empty, the
                // nothing-to-speak message is shown instead.
                if (translationData.targetText.isNotEmpty() && translationData.targetLanguage.isNotEmpty())
                    speakOut(
                        context,
                        translationData.targetText,
                        getISOCodeFromLanguageName(translationData.targetLanguage)
                    )
                else
                    toast(context, context.getString(R.string.nothing_to_speak))}

            holder.binding.deleteButton.setOnClickListener {
                // Reports the position captured at bind time. Removing the entry and refreshing
                // the list are left to the owner's callback.
                onItemClick(position)
            }
        }else if (getItemViewType(position) == translationViewType){
            val holder=holder as TranslationItemHolder
            val translationData=items[position] as TranslationData
            holder.binding.srcItemText.text = translationData.sourceText
            holder.binding.tarItemText.text = translationData.targetText
            holder.binding.copyText.setOnClickListener {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("label", translationData.targetText)
                clipboardManager.setPrimaryClip(clipData)
                Toast.makeText(context, "Copied successfully", Toast.LENGTH_SHORT).show()
            }
            holder.binding.speakerTranslation.setOnClickListener {
                if (translationData.targetText.isNotEmpty() && translationData.targetLanguage.isNotEmpty())
                    speakOut(
                        context,
                        translationData.targetText,
                        getISOCodeFromLanguageName(translationData.targetLanguage)
                    )
                else
                    toast(context, context.getString(R.string.nothing_to_speak))
            }
            holder.binding.deleteItem.setOnClickListener {
                onItemClick(position)
            }
        }else{
            // The ad container layout must contain a view with id ad_rv_native, and the !! throws
            // if it is missing. Every bind fills the view again through NativeAdHelper.
            val ad: FrameLayout = (holder as AdHolder).view.findViewById(R.id.ad_rv_native)!!
            NativeAdHelper.Populator.populate(context, ad, null)
        }
    }

    /**
     * The holders only keep their binding or root view, and all listeners are attached in
     * onBindViewHolder.
     */
    class SourceItemHolder(val binding:ConversationItemBinding) : RecyclerView.ViewHolder(binding.root)
    class TranslationItemHolder(val binding: TranslationItemBinding) : RecyclerView.ViewHolder(binding.root)
    class AdHolder(val view: View) : RecyclerView.ViewHolder(view)

}
