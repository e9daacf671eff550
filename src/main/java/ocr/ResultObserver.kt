/*
 * Feeds the OCR result screen from live data. Kind 0 stores the chosen target language code on the
 * fragment. Any other kind reacts to detection results by showing them or reporting the error.
 */
package ocr

import android.widget.Toast
import androidx.lifecycle.Observer
import app.ocr.ShowResultTask
import resource.TranslationResource
import com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response.TextDetectionResponse
import com.example.playground.myapplication.data.Language
import com.example.playground.myapplication.ui.img_result.ResultFragment

/** 0: the target language picks the translation code; 1: the recognised text is laid out. */
class ResultObserver(private val fragment: ResultFragment, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Both branches cast without checking. Kind 0 must observe Language values and any other
        // kind TranslationResource values, or onChanged throws ClassCastException.
        when (kind) {
            0 -> fragment.languageCode = (value as Language).langCode
            else -> when (val resource = value as TranslationResource<TextDetectionResponse>) {
                is TranslationResource.Success -> {
                    fragment.viewModel.isFinished = true
                    ShowResultTask(fragment, resource).run()
                }
                is TranslationResource.Error -> {
                    // The dialog may be null, and then only the toast is shown.
                    fragment.dialog?.dismiss()
                    Toast.makeText(fragment.requireContext(), resource.message, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }
}
