/*
 * Feeds hand-built text-detection JSON through ParagraphBuilder and checks what it leaves on the
 * ResultFragment. It looks at the full text, one string per paragraph built from the symbols'
 * break types, each paragraph's clamped bounding box and whether the paragraph reads horizontally.
 * The helpers nest symbols in one word, words in paragraphs and paragraphs in a single page block,
 * so only the fields the builder reads are present. The last test also drives BoundingsTracker
 * directly with a list of points.
 */
package app.ocr

import android.graphics.RectF
import app.billing.BoundingsTracker
import com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response.TextDetectionResponse
import com.example.playground.myapplication.ui.img_result.ResultFragment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.TranslationResource

@RunWith(RobolectricTestRunner::class)
class ParagraphBuilderTest {
    /**
     * Turns flat x, y pairs into a vertices array; box(10, 20, 90, 20) gives two vertices.
     */
    private fun box(vararg xy: Int) =
        """{"vertices":[${xy.toList().chunked(2).joinToString(",") { """{"x":${it[0]},"y":${it[1]}}""" }}]}"""

    /** A symbol whose vertex 2 is (x, y), with an optional detected break. */
    private fun symbol(text: String, x: Int, y: Int, brk: String? = null) =
        """{"text":"$text","boundingBox":${box(0, 0, 0, 0, x, y, 0, 0)}""" +
            (if (brk == null) "" else ""","property":{"detectedBreak":{"type":"$brk"}}""") + "}"

    private fun paragraph(box: String, vararg symbols: String) =
        """{"boundingBox":$box,"words":[{"symbols":[${symbols.joinToString(",")}]}]}"""

    private fun build(vararg paragraphs: String): ResultFragment {
        val json = """{"responses":[{"fullTextAnnotation":{"text":"whole text","pages":[{"blocks":[
            {"paragraphs":[${paragraphs.joinToString(",")}]}]}]}}]}"""
        val fragment = ResultFragment()
        // run() fills the fragment before returning, so build can hand it straight to the asserts.
        ParagraphBuilder(fragment, TranslationResource.Success(Gson().fromJson(json, TextDetectionResponse::class.java))).run()
        return fragment
    }

    @Test
    fun breaksJoinLinesIntoParagraphsAndTheBoxIsClamped() {
        val fragment = build(
            paragraph(box(10, 20, 90, 20, 90, 60, 10, 60),
                symbol("H", 1, 5), symbol("i", 2, 5, "SPACE"), symbol("y", 3, 5), symbol("o", 4, 5, "EOL_SURE_SPACE"),
                symbol("o", 5, 9), symbol("k", 6, 9, "LINE_BREAK"), symbol("!", 7, 9)),
            // An inverted box (left > right, top > bottom) collapses onto its right and bottom edges.
            paragraph(box(50, 80, 30, 80, 30, 70, 50, 70), symbol("A", 1, 1, "HYPHEN"), symbol("b", 2, 1, "LINE_BREAK")),
        )

        assertEquals("whole text", fragment.fullText)
        // SPACE adds a space, EOL_SURE_SPACE ends a line with one, LINE_BREAK ends it without;
        // other breaks add nothing and an unterminated last line is left out.
        assertEquals(listOf("Hi yo ok", "Ab"), fragment.texts)
        assertEquals(listOf("Hi yo ok", "Ab"), fragment.detectedParagraphs.map { it.text })
        // The four vertices span x 10 to 90 and y 20 to 60, so the box is kept as given.
        assertEquals(RectF(10f, 20f, 90f, 60f), fragment.detectedParagraphs[0].boundingBox)
        assertEquals(RectF(30f, 70f, 30f, 70f), fragment.detectedParagraphs[1].boundingBox)
    }

    @Test
    fun theDirectionFollowsTheLargerMovementOfTheSymbolsAndSkipsLineWraps() {
        val fragment = build(
            paragraph(box(0, 0, 9, 0, 9, 9, 0, 9), symbol("a", 10, 10), symbol("b", 10, 30), symbol("c", 11, 50, "LINE_BREAK")),
            paragraph(box(0, 0, 9, 0, 9, 9, 0, 9), symbol("a", 10, 10), symbol("b", 20, 11), symbol("c", 30, 12, "LINE_BREAK")),
        )
        assertEquals(listOf(false, true), fragment.detectedParagraphs.map { it.horizontal })

        // Two lines of a horizontal paragraph: the jump back to the next line's start reverses x
        // and is left out, so the paragraph stays horizontal.
        BoundingsTracker.bounds = listOf(10 to 10, 20 to 10, 30 to 10, 5 to 40, 15 to 40)
            .map { BoundingsTracker.TempBoundings(it.first, it.second) }.toMutableList()
        // The steps in x are 10, 10, −25 and 10; with the wrap left out, x sums to 30 and y to 0.
        assertTrue(BoundingsTracker.isXSumGreater())
        BoundingsTracker.bounds = mutableListOf(BoundingsTracker.TempBoundings(4, 4))
        // A single point has no steps, so both sums are 0 and x is not greater.
        assertFalse(BoundingsTracker.isXSumGreater())
    }
}
