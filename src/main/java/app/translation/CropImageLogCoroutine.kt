/*
 * Logs a tag, then posts a LogCropTask for the fragment to the activity's UI thread.
 * requireActivity throws if the fragment is not attached.
 */
package app.translation

import android.graphics.Bitmap
import android.util.Log
import app.bridge.LogCropTask
import com.example.playground.myapplication.ui.translation.TranslationFragment

internal fun cropImageLogCoroutine(resource: Bitmap, fragment: TranslationFragment) {
    Log.e("PICTURE_TXT", ": ")

        fragment.requireActivity().runOnUiThread(
            LogCropTask(
                "",
                fragment,
                10
            )
        )

}
