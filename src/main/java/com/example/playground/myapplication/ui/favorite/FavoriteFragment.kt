/*
 * Lists favorites in a RecyclerView and deletes a row only after a confirmation dialog. One
 * ArrayList created in onCreateView is shared by the adapter, the LiveData observer, the more
 * button's listener and each FavoriteDeleteHandler, so filling it or removing from it changes what
 * the adapter shows. The view model loads favorites in a coroutine and publishes them through its
 * favorites LiveData. A preference-gated interstitial and Z-axis transitions frame the screen, and
 * text-to-speech is shut down whenever the fragment stops.
 */
package com.example.playground.myapplication.ui.favorite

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
import app.adapter.ActionClickListener
import app.adapter.FavoritesAdapter
import app.animation.AppItemAnimator
import animation.AnimationAdapter
import app.banner.AdBannerBinding
import app.billing.CancelClickListener
import app.billing.ConfirmClickListener
import app.binding.ListPanelBinding
import app.favorite.FavoriteViewModel
import app.listeners.ClickHandler
import app.observer.FavoritesObserver
import id.AppPreferences
import com.google.android.material.transition.MaterialSharedAxis
import tts.TtsHolder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.multiple.language.translator.dictionary.text.translation.R
import kotlinx.coroutines.launch

class FavoriteFragment : Fragment(){
    /**
     * Obtained lazily, so the ViewModelProvider lookup happens on first use; passing this fragment
     * scopes the view model to it.
     */
    private val viewModelLazy:FavoriteViewModel by lazy {
        ViewModelProvider(this).get(FavoriteViewModel::class.java)
    }
    // Inflates the layout and binds its views, reporting the first one that is missing
    private val bindingLazy: ListPanelBinding by lazy {
        val view = layoutInflater.inflate(com.multiple.language.translator.dictionary.text.translation.R.layout.favorite_fragment,null,false)
        // missingId is advanced before each lookup, so a failed lookup names that view; if
        // adContainer and backBtn exist but delete_All does not, the message names delete_All.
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
                        missingId = R.id.favoriteRv
                        val favoriteRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.favoriteRv)
                        if (favoriteRv != null) {
                            // Reached only when all five views are found; the root must be a
                            // FrameLayout or the cast throws.
                            return@lazy ListPanelBinding(view as FrameLayout, adBinding, backBtn, deleteAll, empty, favoriteRv)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Set in onCreateView; FavoriteDeleteHandler sends its removal notifications to this inner
     * adapter rather than to the AnimationAdapter wrapper.
     */
    lateinit var adapter: FavoritesAdapter
    val viewModel get() = viewModelLazy
    val binding get() = bindingLazy


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The preference defaults to true, so the interstitial shows unless the key was stored as
        // false.
        if (AppPreferences.getInstance().getBoolean("FAVORITE_SCREEN_INTERSTITIAL",true))
            InterstitialAdManager.showInterstitial(requireContext(),InterstitialCallback)
        val items = arrayListOf<Any>()
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.hasFixedSize()
        binding.recycler.itemAnimator = AppItemAnimator()
        // The lambda receives the tapped row's position and opens a confirmation dialog; the
        // context check skips this when the fragment is no longer attached.
        adapter = FavoritesAdapter(requireContext(),items,"fav"){
            if (context!=null){
                val dialogContext = requireContext()
                // Both dialog buttons wrap this same handler, which deletes only when it is
                // invoked with true.
                val dialogCallback = FavoriteDeleteHandler(this,items,it)
                val builder = MaterialAlertDialogBuilder(dialogContext, R.style.ThemeOverlay_App_MaterialAlertDialog)
                    .setTitle(dialogContext.resources.getString(R.string.delete_item))
                    .setMessage(dialogContext.resources.getString(R.string.delete_warning_message))
                    .setNegativeButton(dialogContext.resources.getString(R.string.cancel), CancelClickListener(dialogCallback))
                    .setPositiveButton(dialogContext.resources.getString(R.string.delete), ConfirmClickListener(dialogCallback))
                builder.show()

            }
        }
        binding.recycler.adapter = AnimationAdapter(adapter)
        // Loading runs in the view model's scope, so it is not cancelled with this view; results
        // arrive through the favorites LiveData below.
        viewModel.viewModelScope.launch {viewModel.loadFavorites()}
        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.favorites.observe(this.viewLifecycleOwner, FavoritesObserver(this,items,2))

        binding.backButton.setOnClickListener(ClickHandler(this,3))
        binding.moreButton.setOnClickListener(ActionClickListener(this,items,2))

        return binding.root
    }
    override fun onStop() {
        super.onStop()
        // The ?. call skips shutdown when no text-to-speech instance is held.
        TtsHolder.tts?.shutdown()
    }

    companion object{
        /**
         * Receives the interstitial's Boolean result and ignores it.
         */
        object InterstitialCallback:(Boolean) -> Unit{
            override fun invoke(value: Boolean) {
            }
        }
    }
}
