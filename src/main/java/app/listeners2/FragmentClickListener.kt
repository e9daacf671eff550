/*
 * One click handler serves several screens: action picks what a click does and which fragment type
 * the stored fragment is cast to. Codes 0 to 5 copy grammar output, rotate the cropper image,
 * navigate up from history, share a snapshot of the result view, open the language picker and
 * start a purchase. Any other code opens a store page from the settings screen. Each cast is
 * unchecked, so a code paired with the wrong fragment throws ClassCastException on click, and
 * branches using requireContext or requireActivity throw if the fragment is detached.
 */
package app.listeners2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingFlowParams
import com.example.playground.myapplication.ui.GrammarFragment
import com.example.playground.myapplication.ui.cropper.CropperFragment
import com.example.playground.myapplication.ui.history.HistoryFragment
import com.example.playground.myapplication.ui.img_result.ResultFragment
import com.example.playground.myapplication.ui.multi_translation.LanvaRoFragment
import com.example.playground.myapplication.ui.purchase.PurchaseFragment
import com.example.playground.myapplication.ui.settings.SettingsFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.multiple.language.translator.dictionary.text.translation.R
import app.billing.BillingHolder
import app.util2.AppUtils
import lanvaro.ActionToLanguageFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import id.AppPreferences
import androidx.core.view.drawToBitmap

class FragmentClickListener(fragment: Fragment, action: Int) : View.OnClickListener {

    val action: Int
    /**
     * Stored as Any, so every branch casts it back to the type its code expects.
     */
    val fragment: Any
    init{
        this.action = action
        this.fragment = fragment
    }
    override fun onClick(v: View?) {
        when (action) {
            1 -> {
                val fx = (fragment as CropperFragment)

                // Rotate the pending bitmap by 90 degrees
                fx.bitmap = fx.bitmap?.let { source ->
                    val matrix = Matrix()
                    // A 90 degree turn swaps the sides, so a 400x300 bitmap becomes 300x400; a
                    // null bitmap stays null and the view is cleared.
                    matrix.postRotate(90f)
                    // The last argument turns on bilinear filtering for the rotated pixels.
                    Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
                }

                // Showing fx.bitmap keeps the field and the view in step, so each further click
                // turns the image another 90 degrees from its current state.
                fx.binding.cropImageView.setImageBitmap(fx.bitmap)

            }

            2 -> {
                val fx = (fragment as HistoryFragment)
                // navigateUp returns false when there is nowhere to go up to; that result is
                // ignored.
                AppUtils.findNavController(fx).navigateUp()
            }

            3 -> {
                val fx = (fragment as ResultFragment)

                val nashotimageview = fx.binding.relativeParent

                // drawToBitmap throws IllegalStateException if relativeParent has not been laid
                // out yet.
                val bitmapToShare = nashotimageview.drawToBitmap(Bitmap.Config.ARGB_8888)

                val imagesFolder = File(fx.context?.cacheDir, "images")
                var uri: Uri? = null
                try {
                    imagesFolder.mkdirs()
                    // A fixed file name means each share overwrites the previous image.
                    val file = File(imagesFolder, "shared_image.png")
                    FileOutputStream(file).use { stream ->
                        bitmapToShare.compress(Bitmap.CompressFormat.PNG, 90, stream)
                        stream.flush()
                    }
                    // The authority must match a provider declared in the manifest that exposes
                    // the images folder under cacheDir. Otherwise getUriForFile throws
                    // IllegalArgumentException, which is not an IOException.
                    uri = FileProvider.getUriForFile(
                        fx.requireContext(),
                        "com.multiple.language.translator.dictionary.text.translation",
                        file
                    )
                } catch (e: IOException) {
                    Log.d("SHARE_FILE", "IOException while trying to write file for sharing: ")
                }
                // uri stays null only when writing failed, so a failed write ends the click
                // silently after the log line.
                if (uri == null) return

                // Share the image through a send intent
                val intent = Intent(Intent.ACTION_SEND)
                // Include URI to image as extra.
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // Allow third-parties to use the URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Prepare the content type/MIME-type of the image.
                intent.type = "image/png"

                // The logged parameter is the content URI string, not a file system path.
                Firebase.analytics.logEvent("SHARE_IMAGE_TRANSLATION") {
                    param("IMAGE_PATH", uri.toString())
                }


                // Throws ActivityNotFoundException if no installed app handles ACTION_SEND.
                fx.startActivity(intent)

            }

            4 -> {
                val fx = (fragment as LanvaRoFragment)
                val navController = AppUtils.findNavController(fx)

                // The navigation runs only when this id equals R.id.lanvaRoFragment;
                // otherwise the click does nothing.
                if (navController.currentDestination?.id == R.id.lanvaRoFragment) {
                    // A quick second tap finds the destination already changed, so the language
                    // screen cannot be pushed twice.
                    val action1: ActionToLanguageFragment =
                        ActionToLanguageFragment(1)
                    navController.navigate(action1)
                }
            }


            5 -> {
                val fx = (fragment as PurchaseFragment)
                // Get the billing client and the product details
                val billingClient = BillingHolder.billingClient
                // Both values are read at click time; if either is still null the click does
                // nothing and shows no message.
                val skuDetails = BillingHolder.skuDetails

                // Ensure billing client and skuDetails are not null
                if (billingClient != null && skuDetails != null) {
                    // Get the current activity
                    val activity = fx.requireActivity()

                    // Create billing flow parameters
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()

                    // Launch the billing flow
                    billingClient.launchBillingFlow(activity, billingFlowParams)

                }
            }

            0 -> {
                val fx = (fragment as GrammarFragment)
                val context = fx.requireContext()

                // The text is taken as resulText shows it at click time; an empty text is still
                // copied and the toast still shown.
                val textToCopy = fx.binding.resulText.text

                // Get the system's clipboard manager
                val clipboardManager: ClipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                // Create a ClipData object
                val clipData: ClipData = ClipData.newPlainText("label", textToCopy)

                // Set the ClipData to the clipboard
                clipboardManager.setPrimaryClip(clipData)

                // Show a toast message indicating the copy action
                Toast.makeText(context, "Copied successfully", Toast.LENGTH_SHORT).show()

            }

            else -> {
                // else catches every code not listed above, so any unknown action is treated as a
                // SettingsFragment click.
                val fx=(fragment as SettingsFragment)
                // The link comes from AppPreferences, with a default when none is stored;
                // ACTION_VIEW leaves the choice of handler to the system.
                fx.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(AppPreferences.getInstance().getString("APP_STORE_LINK","https://play.google.com/store/apps/developer?id=Sample+Publisher"))
                    )
                )
            }
        }
    }

}
