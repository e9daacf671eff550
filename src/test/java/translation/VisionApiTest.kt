/*
 * Sends a PNG of one rendered line of text to the Vision client, served by the local server. It
 * checks the words, line break and full text that come back. Words are rebuilt from the single
 * page by joining each word's symbols in order.
 */
package translation

import android.app.Application
import com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request.Feature
import com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request.Image
import com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request.Request
import com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request.VisionReqBody
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import localserver.LocalServices
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VisionApiTest {
    @Before
    fun pointAtLocalServer() = LocalServices.point()

    @Test
    fun annotateImageGivesTheWordsOfARenderedLine() = runBlocking {
        val image = BufferedImage(480, 80, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            // Filled first because a new TYPE_INT_RGB image starts all black, which would hide the
            // black text.
            color = Color.WHITE
            fillRect(0, 0, 480, 80)
            color = Color.BLACK
            font = Font(Font.SANS_SERIF, Font.PLAIN, 36)
            drawString("The house is big.", 20, 55)
        }
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        // One TEXT_DETECTION request carrying the PNG as standard Base64 text.
        val body = VisionReqBody(listOf(Request(listOf(Feature("TEXT_DETECTION")), Image(Base64.getEncoder().encodeToString(png)))))

        val annotation = VisionApi.createService().annotateImage("key", body).body()!!.responses.single().fullTextAnnotation
        // Flattens the paragraphs of all blocks, then their words, keeping the order given.
        val words = annotation.pages.single().blocks.flatMap { it.paragraphs }.flatMap { it.words }

        assertEquals(listOf("The", "house", "is", "big."), words.map { w -> w.symbols.joinToString("") { it.text } })
        // The line's last symbol ends it, as ParagraphBuilder needs to flush the line into the paragraph.
        assertEquals("LINE_BREAK", words.last().symbols.last().property!!.detectedBreak!!.type)
        // annotation.text keeps the trailing newline of the line.
        assertEquals("The house is big.\n", annotation.text)
    }
}
