/*
 * Shows a confirmation dialog before the history is cleared; both buttons get the same clear
 * callback, built for this fragment and its item list.
 */
package app.history

import android.view.View
import app.billing.CancelClickListener
import app.billing.ConfirmClickListener
import com.example.playground.myapplication.ui.history.HistoryFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.multiple.language.translator.dictionary.text.translation.R

/** Asks before the whole history is deleted. */
class DeleteAllClickListener(private val fragment: HistoryFragment, private val items: ArrayList<Any>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A detached fragment has no context, so the click is ignored and no dialog shows.
        val context = fragment.context ?: return
        val callback = HistoryClearCallback(fragment, items)
        // Nothing is deleted here; the dialog only routes the choice to the callback.
        MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(context.getString(R.string.delete_item))
            .setMessage(context.getString(R.string.delete_warning_message))
            .setNegativeButton(context.getString(R.string.cancel), CancelClickListener(callback))
            .setPositiveButton(context.getString(R.string.delete), ConfirmClickListener(callback))
            .show()
    }
}
