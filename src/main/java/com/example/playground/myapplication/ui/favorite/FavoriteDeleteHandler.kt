/*
 * Runs once the delete dialog answers. On true it deletes the favorite at the captured position
 * through the view model and removes it from the list the adapter shows.
 */
package com.example.playground.myapplication.ui.favorite

import android.view.View
import entity.FavoriteItem
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class FavoriteDeleteHandler(val fragment:FavoriteFragment, val items:ArrayList<Any>, val position:Int):(Boolean) -> Unit{
    override fun invoke(wantsToDelete: Boolean) {
        if (wantsToDelete){
            val viewModel = fragment.viewModel
            val favorite = items[position] as FavoriteItem
            viewModel.viewModelScope.launch {
                viewModel.deleteFavorite(favorite)
            }.also {
                items.removeAt(position)
                fragment.adapter.notifyItemRemoved(position)
                // Rebinds the rows after the removed one; with five items and position 1, size
                // becomes 4 and rows 1 to 3 are refreshed.
                fragment.adapter.notifyItemRangeChanged(position,items.size - position)
                if (items.isEmpty()){
                    fragment.binding.recycler.visibility = View.GONE
                    fragment.binding.addButton.visibility = View.VISIBLE
                    fragment.binding.moreButton.visibility = View.GONE
                }
            }
        }
    }

}
