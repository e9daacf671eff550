/*
 * Callback that ignores its Boolean argument and pops the navigation back stack up to and
 * including the cropper destination.
 */
package app.ocr

import app.util2.AppUtils
import com.example.playground.myapplication.ui.img_result.ResultFragment
import com.multiple.language.translator.dictionary.text.translation.R

class ShowCropperAction(private val fragment: ResultFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val destination = R.id.cropperFragment
        AppUtils.findNavController(fragment).popBackStack(destination, true)
    }
}
