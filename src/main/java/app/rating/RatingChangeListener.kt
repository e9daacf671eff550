/*
 * Handles the exit dialog's rating bar. A change the user makes sends a view intent for the app's
 * package to the store, falls back to the store's web listing, then closes the dialog.
 */
package app.rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.RatingBar
import com.example.playground.myapplication.ui.exit.ExitDialog

/** Stars given on the exit dialog open the app's store page, where the rating is left. */
class RatingChangeListener(private val dialog: ExitDialog) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // Changes made from code are ignored, so setting the bar programmatically never opens the
        // store.
        if (!fromUser) return
        val context = dialog.requireContext()
        val packageName = context.packageName
        try {
            // The market scheme needs an installed store app; when none can handle it,
            // startActivity throws ActivityNotFoundException and the web page opens instead. Any
            // star value leads to the same page.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
        }
        // Runs after either intent, so the dialog closes whether the store app or the browser
        // opened.
        dialog.dismiss()
    }
}
