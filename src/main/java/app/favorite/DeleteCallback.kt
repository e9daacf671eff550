/*
 * Applies the delete-all answer: true clears the table and list, refreshes the adapter and shows
 * the add button instead of the list; false does nothing.
 */
package app.favorite

import android.view.View
import com.example.playground.myapplication.ui.favorite.FavoriteFragment

/** Answer of the delete-all dialog: true empties the favourites table and the list. */
class DeleteCallback(private val fragment: FavoriteFragment, private val items: ArrayList<*>) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // The table delete runs in the background; the screen updates without waiting for it.
            fragment.viewModel.nukeTable()
            items.clear()
            fragment.adapter.notifyDataSetChanged()
            fragment.binding.recycler.visibility = View.GONE
            fragment.binding.addButton.visibility = View.VISIBLE
            fragment.binding.moreButton.visibility = View.GONE
        }
    }
}
