/*
 * Covers small helpers from AppUtils, app.util2 and CommonUtils. These include finding a
 * NavController from a fragment, color and clamp math, animator grouping, recursive deletion on an
 * okio FileSystem, and range builders. Also covered are argument and state checks with their
 * messages, URI and size checks, and a ByteBuffer file encoder. Each test calls a helper with
 * chosen inputs and checks the exact output or the type of exception thrown.
 */
package app.util

import org.robolectric.annotation.Config
import android.app.Application
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.util.CommonUtils.Companion.downTo
import app.util.CommonUtils.Companion.rangeUntil
import app.util.CommonUtils.Companion.step
import app.util2.AppUtils
import app.util2.assertMainThread
import app.util2.blendColorAlpha
import app.util2.clamp
import app.util2.deleteRecursively
import app.util2.isLightColor
import app.util2.playAnimatorsTogether
import java.io.File
import java.nio.ByteBuffer
import java.nio.file.Files
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilsTest {
    /**
     * Returns a real view, so that a NavController can be attached to it with
     * Navigation.setViewNavController.
     */
    class Screen : Fragment() {
        override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: android.os.Bundle?): View = FrameLayout(i.context)
    }

    /**
     * Runs block and returns what it threw, or null if it finished normally.
     */
    private fun <T : Throwable> thrown(block: () -> Unit) = runCatching(block).exceptionOrNull()

    @Test
    fun findNavControllerUsesTheFragmentsViewElseThrows() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Screen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val controller = NavController(activity)
        Navigation.setViewNavController(screen.requireView(), controller)
        assertSame(controller, AppUtils.findNavController(screen))

        val headless = Fragment()
        activity.supportFragmentManager.beginTransaction().add(headless, "h").commitNow()
        // A fragment added without a container has no view, and the lookup fails with
        // IllegalStateException.
        assertTrue(thrown<Throwable> { AppUtils.findNavController(headless) } is IllegalStateException)
    }

    @Test
    fun appUtilsHelpers() {
        // Mid gray counts as dark, white as light, and fully transparent as not light.
        assertFalse(isLightColor(Color.rgb(128, 128, 128)))
        assertTrue(isLightColor(Color.WHITE))
        assertFalse(isLightColor(Color.TRANSPARENT))
        // Halfway between alpha 0 and 255 is 127.5, which comes out as 128.
        assertEquals(128, Color.alpha(blendColorAlpha(Color.TRANSPARENT, Color.WHITE, 0.5f)))
        assertEquals(listOf(0, 5, 5), listOf(clamp(-1, 0, 5), clamp(9, 0, 5), clamp(5, 0, 5)))
        // Passes because a Robolectric test body runs on the main thread.
        assertMainThread()
        val set = AnimatorSet()
        val animators = mutableListOf<Animator>(ValueAnimator().setDuration(300).apply { startDelay = 100 }, ValueAnimator().setDuration(250))
        playAnimatorsTogether(set, animators)
        // The first child's duration becomes 400, its own 300 ms plus its 100 ms start delay.
        assertEquals(400L, (set.childAnimations[0] as ValueAnimator).duration)
    }

    @Test
    fun deleteRecursivelyEmptiesNestedFoldersAndIgnoresMissingOnes() {
        val root = Files.createTempDirectory("del").toOkioPath()
        val fs = FileSystem.SYSTEM
        fs.createDirectories(root / "a" / "b")
        fs.write(root / "a" / "b" / "f") { writeUtf8("x") }
        fs.write(root / "g") { writeUtf8("y") }
        deleteRecursively(fs, root)
        // The root directory itself is kept and can still be listed, while its files and nested
        // folders are gone.
        assertTrue(fs.list(root).isEmpty())
        // A path that doesn't exist is ignored rather than failing.
        deleteRecursively(fs, root / "missing")
    }

    @Test
    fun commonUtilsChecksAndRanges() {
        // Stepping by 4 from 1 gives 1, 5 and 9, since the next value, 13, would pass the end at
        // 10.
        assertEquals(listOf(1, 5, 9), (1..10 step 4).toList())
        assertEquals(listOf(10, 7, 4, 1), (10 downTo 1 step 3).toList())
        assertEquals(listOf(5, 4, 3, 2), (5 downTo 2).toList())
        assertEquals(3..5, 3 rangeUntil 6)
        // An end below the start gives an empty range instead of wrapping around.
        assertTrue((1 rangeUntil Int.MIN_VALUE).isEmpty())
        // Characters alternate, starting with the first string: a, b, c, d, e. The next check
        // shows that lengths 1 and 3 are refused.
        assertEquals("abcde", CommonUtils.interleave("ace", "bd"))
        assertTrue(thrown<Throwable> { CommonUtils.interleave("a", "bcd") } is IllegalArgumentException)
        assertEquals("x is out of range of [0, 10] (too high)", thrown<Throwable> { CommonUtils.checkInRange(11, 0, 10, "x") }?.message)
        assertEquals("x is out of range of [0, 10] (too low)", thrown<Throwable> { CommonUtils.checkInRange(-1, 0, 10, "x") }?.message)
        // Both bounds are inclusive, and a value in range is returned unchanged.
        assertEquals(10, CommonUtils.checkInRange(10, 0, 10, "x"))
        assertEquals("bad", thrown<Throwable> { CommonUtils.checkState(false, "bad") }?.message)
        assertEquals("msg", thrown<Throwable> { CommonUtils.requireTrueWithMessage(false, "msg") }?.message)
        assertEquals("null", thrown<Throwable> { CommonUtils.requireNonNull(null, null) }?.message)
        assertTrue(CommonUtils.isValidSize(512, 384) && !CommonUtils.isValidSize(513, 1))
        assertTrue(CommonUtils.isMediaContentUri(Uri.parse("content://media/external/images/1")))
        assertFalse(CommonUtils.isMediaContentUri(Uri.parse("content://other/1")))
        assertTrue(CommonUtils.isMainLooperAvailable())
        assertSame(Looper.getMainLooper(), CommonUtils.getMainHandler()!!.looper)
        with(CommonUtils) {
            assertEquals(Integer::class.java, Int::class.javaObjectType)
            assertEquals(String::class.java, String::class.javaObjectType)
        }
    }

    @Test
    fun byteBufferEncoderWritesTheBufferToTheFile() {
        val file = File.createTempFile("buf", ".bin")
        assertTrue(CommonUtils().encode(ByteBuffer.wrap(byteArrayOf(1, 2, 3)), file, null))
        assertEquals(listOf<Byte>(1, 2, 3), file.readBytes().toList())
        // A target inside a regular file can't be written, so encode returns false instead of
        // throwing.
        assertFalse(CommonUtils().encode(ByteBuffer.wrap(byteArrayOf(1)), File(file, "not-a-dir/x"), null))
        // Passing something other than a ByteBuffer fails with ClassCastException.
        assertTrue(thrown<Throwable> { CommonUtils().encode("text", file, null) } is ClassCastException)
    }
}
