/*
 * Shows saved history entries in a RecyclerView, with per-row deletion behind a confirmation
 * dialog and a delete-all button. A single ArrayList built in onCreateView is shared by the
 * adapter, the MultiCallback observer, DeleteAllClickListener and each HistoryDeleteHandler, so
 * they all see the same rows. The view model fetches entries in a coroutine and publishes them
 * through historyItems, which fills the list. A preference-gated interstitial, Z-axis transitions
 * and a text-to-speech shutdown in onStop round out the lifecycle.
 */
package com.example.playground.myapplication.ui.history

import ads.InterstitialAdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.FavoritesAdapter
import app.animation.AppItemAnimator
import animation.AnimationAdapter
import app.banner.AdBannerBinding
import app.billing.CancelClickListener
import app.billing.ConfirmClickListener
import app.binding.RecentListBinding
import app.callback.MultiCallback
import app.history.DeleteAllClickListener
import app.history.HistoryViewModel
import app.listeners2.FragmentClickListener
import id.AppPreferences
import com.google.android.material.transition.MaterialSharedAxis
import tts.TtsHolder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.multiple.language.translator.dictionary.text.translation.R
import kotlinx.coroutines.launch

class HistoryFragment : Fragment(){
    /**
     * Resolved lazily through ViewModelProvider on first access and scoped to this fragment.
     */
    private val viewModelLazy: HistoryViewModel by lazy {
        ViewModelProvider(this).get(HistoryViewModel::class.java)
    }
    // Inflates the layout and binds its views, reporting the first one that is missing
    private val bindingLazy: RecentListBinding by lazy {
        val view = layoutInflater.inflate(com.multiple.language.translator.dictionary.text.translation.R.layout.history_fragment,null,false)
        // Each lookup first stores its id here, so a failed lookup reports that id; if every view
        // but historyRv is present, the exception names historyRv.
        var missingId = R.id.adContainer
        val adView = ViewBindings.findChildViewById<View>(view, R.id.adContainer)
        if (adView != null) {
            val adBinding = AdBannerBinding.bind(adView)
            missingId = R.id.backBtn
            val backBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.backBtn)
            if (backBtn != null) {
                missingId = R.id.delete_All
                val deleteAll = ViewBindings.findChildViewById<ImageView>(view, R.id.delete_All)
                if (deleteAll != null) {
                    missingId = R.id.empty
                    val empty = ViewBindings.findChildViewById<ImageView>(view, R.id.empty)
                    if (empty != null) {
                        missingId = R.id.historyRv
                        val historyRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.historyRv)
                        if (historyRv != null) {
                            // Built only when all five views exist; a root that is not a
                            // FrameLayout fails the cast.
                            return@lazy RecentListBinding(view as FrameLayout, adBinding, backBtn, deleteAll, empty, historyRv)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Assigned in onCreateView; HistoryDeleteHandler notifies this unwrapped adapter directly.
     */
    lateinit var adapter:FavoritesAdapter
    val viewModel get() = viewModelLazy
    val binding get() = bindingLazy


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing key counts as true, so the ad is shown by default.
        if (AppPreferences.getInstance().getBoolean("HISTORY_SCREEN_INTERSTITIAL",true)){
            InterstitialAdManager.showInterstitial(requireContext(),InterstitialCallback)
        }
        val items = arrayListOf<Any>()

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.hasFixedSize()
        binding.recycler.itemAnimator = AppItemAnimator()
        // Receives the tapped position; skipped when the fragment has no context, since
        // requireContext would throw.
        adapter = FavoritesAdapter(requireContext(),items,"history"){
            if (context!=null){
                val dialogContext = requireContext()
                // Shared by the cancel and confirm listeners; it deletes only if it is called with
                // true.
                val dialogCallback = HistoryDeleteHandler(this,items,it)
                val builder = MaterialAlertDialogBuilder(dialogContext, R.style.ThemeOverlay_App_MaterialAlertDialog)
                    .setTitle(dialogContext.resources.getString(R.string.delete_item))
                    .setMessage(dialogContext.resources.getString(R.string.delete_warning_message))
                    .setNegativeButton(dialogContext.resources.getString(R.string.cancel), CancelClickListener(dialogCallback))
                    .setPositiveButton(dialogContext.resources.getString(R.string.delete), ConfirmClickListener(dialogCallback))
                builder.show()


            }
        }
        binding.recycler.adapter = AnimationAdapter(adapter)
        // Runs in the view model's scope; the fetched entries come back through historyItems.
        viewModel.viewModelScope.launch {
            viewModel.getAllHistoryItems()
        }
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.historyItems.observe(this.viewLifecycleOwner, MultiCallback(this,items,1))

        // Receives the same list instance that the adapter displays.
        binding.deleteButton.setOnClickListener(DeleteAllClickListener(this,items))
        binding.backButton.setOnClickListener(FragmentClickListener(this,2))
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Does nothing when no text-to-speech instance is held.
        TtsHolder.tts?.shutdown()
    }

    companion object{
        /**
         * Takes the interstitial's Boolean result and does nothing with it.
         */
        object InterstitialCallback:(Boolean) -> Unit{
            override fun invoke(value: Boolean) {
            }
        }
    }
}
