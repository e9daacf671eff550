/*
 * Timer task that, while the fragment is still added to an activity, posts a ParagraphBuilder for
 * the response to that activity's UI thread; otherwise it does nothing.
 */
package app.ocr

import resource.TranslationResource
import com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response.TextDetectionResponse
import com.example.playground.myapplication.ui.img_result.ResultFragment
import java.util.TimerTask

class ShowResultTask(
    private val fragment: ResultFragment,
    private val resource: TranslationResource<TextDetectionResponse>
) : TimerTask() {
    override fun run() {
        if (fragment.activity != null && fragment.isAdded) {
            fragment.requireActivity().runOnUiThread(
                ParagraphBuilder(
                    fragment,
                    resource
                )
            )
        }
    }
}
