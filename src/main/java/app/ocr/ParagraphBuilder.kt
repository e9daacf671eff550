/*
 * Runs on the UI thread and turns a text-detection response into per-paragraph text and rectangles
 * on the result fragment. It walks the pages, blocks and paragraphs of the first response and
 * rebuilds each paragraph's text symbol by symbol from the detected breaks. For each paragraph it
 * appends a DetectedParagraph. The fragment's lineText and paragraphText, and
 * BoundingsTracker.bounds, are shared scratch state reset for each paragraph.
 */
package app.ocr

import android.graphics.RectF
import android.util.Log
import app.billing.BoundingsTracker
import resource.TranslationResource
import app.stats.ResultCounter
import com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response.TextDetectionResponse
import com.example.playground.myapplication.ui.img_result.ResultFragment

class ParagraphBuilder(
    private val fragment: ResultFragment,
    private val resource: TranslationResource<TextDetectionResponse>
): Runnable {
    override fun run() {
        ResultCounter.count++
        fragment.dialog?.dismiss()
        val fTextAnnotation = resource.data
        // Null when any link of the chain is missing, and fullText then becomes the string "null".
        val detectedTextParagraza = fTextAnnotation?.responses?.get(0)?.fullTextAnnotation?.text

        fragment.fullText = detectedTextParagraza.toString()
        // From here on data must be present: a null throws NullPointerException, which neither try
        // below catches.
        val data = resource.data!!
        try {
            fragment.texts = ArrayList()
            BoundingsTracker.bounds = ArrayList()
            try {
                for (page in data.responses[0].fullTextAnnotation.pages) {
                    for (block in page.blocks) {
                        for (paragraph in block.paragraphs) {

                            // Earlier points are dropped, so the list holds only this paragraph's
                            // symbol points when isXSumGreater is called.
                            if (!BoundingsTracker.bounds.isNullOrEmpty()) {
                                BoundingsTracker.bounds!!.clear()
                            }
                            fragment.paragraphText = ""
                            fragment.lineText = ""
                            for (word in paragraph.words) {
                                for (symbol in word.symbols) {
                                    // Each symbol contributes the x and y of its box's third
                                    // vertex, stored in the tracker as Ints.
                                    var x = symbol.boundingBox.vertices[2].x.toFloat()
                                    var y = symbol.boundingBox.vertices[2].y.toFloat()
                                    BoundingsTracker.bounds?.add(BoundingsTracker.TempBoundings(x.toInt(), y.toInt()))
                                    fragment.lineText = fragment.lineText + symbol.text
                                    var detectedBreak = symbol.property?.detectedBreak
                                    if (detectedBreak != null) {
                                        // SPACE adds a space, EOL_SURE_SPACE adds one and moves
                                        // the line into the paragraph, and LINE_BREAK moves it
                                        // without one. Other types add nothing. For example "Hi"
                                        // then SPACE, and "yo" then LINE_BREAK, gives "Hi yo".
                                        when (detectedBreak.type) {
                                            "SPACE" -> fragment.lineText = fragment.lineText + " "
                                            "EOL_SURE_SPACE" -> {
                                                fragment.lineText = fragment.lineText + " "
                                                fragment.paragraphText =
                                                    fragment.paragraphText + fragment.lineText
                                                fragment.lineText = ""
                                            }
                                            "LINE_BREAK" -> {
                                                fragment.paragraphText =
                                                    fragment.paragraphText + fragment.lineText
                                                fragment.lineText = ""
                                            }
                                        }
                                    }
                                }
                            }
                            // Only text already moved into paragraphText is stored; characters
                            // still in lineText when the symbols end are not included.
                            fragment.texts?.add(fragment.paragraphText)


                            val vertices = paragraph.boundingBox.vertices

                            // Left and right come from the first and third vertices, top and
                            // bottom from the second and fourth.
                            var left = vertices[0].x
                            var top = vertices[1].y
                            var right = vertices[2].x
                            var bottom = vertices[3].y

                            // An inverted pair collapses to the smaller value: left 50 and right
                            // 30 become 30 and 30, a zero-width box.
                            if (left > right)
                                left = right
                            if (left >= right)
                                right = left
                            if (top > bottom)
                                top = bottom
                            if (top >= bottom)
                                bottom = top


                            fragment.detectedParagraphs.add(
                                DetectedParagraph(
                                    RectF(
                                        left.toFloat(),
                                        top.toFloat(),
                                        right.toFloat(),
                                        bottom.toFloat()
                                    ),
                                    fragment.paragraphText,
                                    BoundingsTracker.isXSumGreater()
                                )
                            )
                            BoundingsTracker.clearBounds()
                        }
                        Log.d("PARA_SIZE", fragment.detectedParagraphs.size.toString())
                    }
                }
                // Reached only when the whole walk finishes; an exception inside it is logged
                // instead, and the paragraphs added before it stay in detectedParagraphs.
                fragment.updateText(fragment.detectedParagraphs)
            } catch (e: Exception) {
                Log.d("PARA_ERROR", "calculate:${e.message} ")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
