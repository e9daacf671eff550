/*
 * Runs once the delete dialog answers. On true it deletes the history entry at the captured
 * position through the view model and removes it from the list the adapter shows.
 */
package com.example.playground.myapplication.ui.history

import android.view.View
import entity.HistoryItem
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class HistoryDeleteHandler(val fragment:HistoryFragment, val items:ArrayList<Any>, val position:Int):(Boolean) -> Unit{
    override fun invoke(wantsToDelete: Boolean) {
        if (wantsToDelete){
            val viewModel = fragment.viewModel
            val history = items[position] as HistoryItem
            viewModel.viewModelScope.launch {
                viewModel.deleteHistory(history)
            }.also {
                items.removeAt(position)
                fragment.adapter.notifyItemRemoved(position)
                fragment.adapter.notifyItemRangeChanged(position,items.size - position)
                // When the last entry goes, the list is hidden and clearButton is shown in its
                // place.
                if (items.isEmpty()){
                    fragment.binding.recycler.visibility = View.GONE
                    fragment.binding.clearButton.visibility = View.VISIBLE
                    fragment.binding.deleteButton.visibility = View.GONE
                }
            }
        }
    }

}
