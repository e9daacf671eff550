/*
 * Observes the favourites data. A non-empty update shows the list and the more button, hides the
 * add button, appends the items with ad markers mixed in and redraws the adapter. An empty update
 * instead loads a native ad into the screen's ad container when the preference allows it.
 */
package app.observer

import android.view.View
import androidx.lifecycle.Observer
import ads.NativeAds
import id.AppPreferences
import com.example.playground.myapplication.ui.favorite.FavoriteFragment

/** Fills the favourites list, with an ad row at position 3 and every 9 after it. */
class FavoritesObserver(
    private val fragment: FavoriteFragment,
    private val list: ArrayList<Any>,
    private val type: Int
) : Observer<List<Any>> {
    override fun onChanged(items: List<Any>) {
        if (items.isNotEmpty()) {
            fragment.binding.recycler.visibility = View.VISIBLE
            fragment.binding.addButton.visibility = View.GONE
            fragment.binding.moreButton.visibility = View.VISIBLE
            list.addAll(items)
            // Same condition under which the loop below inserts at least one ad row, so the
            // separate native ad view is hidden only when the list carries its own ad.
            if (items.size > 3) fragment.binding.adContainer.nativeAdParent.visibility = View.GONE
            // Each marker is the literal string "ad", and positions count in the growing list;
            // starting from an empty list, 13 items get markers at 3 and 12, giving 15 rows.
            for (position in 3 until items.size step 9) list.add(position, "ad")
            fragment.adapter.notifyDataSetChanged()
        } else if (AppPreferences.getInstance().getBoolean("FAVORITE_SCREEN_NATIVE", true)) {
            NativeAds.Loader.load(
                fragment.requireContext(),
                fragment.binding.adContainer.mainNativeadContainer,
                fragment.binding.adContainer.nativeAdParent
            )
        }
    }
}
