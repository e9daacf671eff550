/*
 * Given true, this callback clears all stored history and empties the passed list, then hides the
 * recycler and delete button and shows the clear button. Unless the stored preference is false, it
 * also loads a native ad into the fragment's ad container.
 */
package app.history

import android.view.View
import android.widget.FrameLayout
import ads.NativeAds
import com.example.playground.myapplication.ui.history.HistoryFragment
import com.google.android.material.card.MaterialCardView
import id.AppPreferences

class HistoryClearCallback(
    private val fragment: HistoryFragment,
    private val items: ArrayList<Any>
) : (Boolean) -> Unit {

    /**
     * A false result leaves both the data and the views untouched.
     */
    override fun invoke(result: Boolean) {
        if (result) {

            // Delete the entire table
            fragment.viewModel.nukeTable()

            // The in-memory list is emptied right away, without waiting for the database delete
            // launched above to finish.
            items.clear()
            fragment.adapter.notifyDataSetChanged()
            fragment.binding.recycler.visibility = View.GONE
            fragment.binding.clearButton.visibility = View.VISIBLE
            fragment.binding.deleteButton.visibility = View.GONE

// Load Native Ad conditionally
            if (AppPreferences.getInstance().getBoolean(
                    "FAVORITE_SCREEN_NATIVE",
                    true
                )
            ) {
                val context = fragment.requireContext()
                val loadedNativeAd = fragment.binding.adContainer.mainNativeadContainer as FrameLayout
                val nativeAdCard = fragment.binding.adContainer.nativeAdParent as MaterialCardView

                // Load the native ad into the ad container
                NativeAds.Loader.load(context, loadedNativeAd, nativeAdCard)
            }
        }
    }
}
