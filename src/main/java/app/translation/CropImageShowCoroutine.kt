/*
 * Logs a tag, then posts a ShowCropTask to the UI thread only while the fragment is added and has
 * an activity, so requireActivity cannot throw here.
 */
package app.translation

import android.graphics.Bitmap
import android.util.Log
import app.bridge.ShowCropTask
import com.example.playground.myapplication.ui.translation.TranslationFragment

internal fun cropImageShowCoroutine(resource: Bitmap, fragment: TranslationFragment) {
    Log.e("PICTURE_TXT", ": ")
    if (fragment.activity != null && fragment.isAdded) {
        fragment.requireActivity().runOnUiThread(
            ShowCropTask(
                "",
                fragment,
                8
            )
        )
    }
}
