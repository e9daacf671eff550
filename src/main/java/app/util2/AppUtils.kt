/*
 * Independent helpers for main-thread checks, disk cache setup, recursive deletion, finding a
 * NavController, theme attributes, color math, MediaFormat keys and animator grouping. They keep
 * no state of their own; only isLightColor reuses a per-thread array from ColorScratch. AppUtils
 * forwards to the top-level findNavController under a static name.
 */
package app.util2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.media.MediaFormat
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistryOwner
import attrs.AttrResolver
import cache.DiskCache
import cache.DiskLruCache
import com.multiple.language.translator.dictionary.text.translation.R
import androidx.core.graphics.ColorUtils
import d1.ColorScratch
import storage.CacheHelper
import storage.FilePath
import storage.FileSystem
import app.util.CommonUtils
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Fails through CommonUtils.checkState when called from any thread other than the main looper's.
 */
fun assertMainThread() {
    CommonUtils.checkState(isOnMainThread(), "Not in application's main thread")
}

fun createImageCache(
    cacheHelper: CacheHelper,
    context: Context,
    bitmapFactory: DiskCache.Factory
): DiskCache {
    val cacheDir = context.cacheDir
    // The mkdirs result is ignored because it returns false when the directory already exists; the
    // cache is built on cacheDir either way.
    cacheDir.mkdirs()
    return DiskLruCache(cacheHelper, cacheDir, bitmapFactory)
}

fun deleteRecursively(fileSystem: FileSystem, folder: FilePath) {
    val files: List<FilePath>
    try {
        files = fileSystem.list(folder)
    } catch (_: FileNotFoundException) {
        // A missing folder counts as already empty and returns quietly.
        return
    }

    // Only the first IOException is kept, but the loop still tries every remaining entry and
    // rethrows that first failure at the end.
    var exception: IOException? = null
    for (file in files) {
        try {
            // Subdirectories are emptied depth-first before their own delete call, since each call
            // deletes only the folder's contents, never the folder itself.
            if (fileSystem.metadata(file).isDirectory) {
                deleteRecursively(fileSystem, file)
            }
            fileSystem.delete(file)
        } catch (e: IOException) {
            if (exception == null) {
                exception = e
            }
        }
    }
    if (exception != null) {
        throw exception
    }
}

/** The name Java and Kotlin callers use for [findNavController]. */
object AppUtils {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = app.util2.findNavController(fragment)
}

/**
 * Search order is a NavHostFragment ancestor, or the primary navigation fragment of each level's
 * parent manager. After that comes the fragment's view, then a DialogFragment's window decor view;
 * if none of these yields a controller, it throws IllegalStateException.
 */
fun findNavController(fragment: Fragment): NavController {
    var current: Fragment? = fragment

    // Search parent fragments
    while (current != null) {
        if (current is NavHostFragment) {
            return current.navController
        }

        // Check the primary navigation fragment of the parent fragment manager
        val childPrimary: Fragment? = current.parentFragmentManager.primaryNavigationFragment
        if (childPrimary is NavHostFragment) {
            return childPrimary.navController
        }
        current = current.parentFragment
    }

    // Try root view
    val view = fragment.view
    if (view != null) {
        return Navigation.findNavController(view)
    }

    // Try dialog window decor view (for DialogFragment)
    val dialog = (fragment as? DialogFragment)?.dialog
    val decorView = dialog?.window?.decorView
    if (decorView != null) {
        return Navigation.findNavController(decorView)
    }

    // Fallback: throw exception
    throw IllegalStateException("Fragment $fragment does not have a NavController set")
}

/**
 * defaultValue is returned only when AttrResolver gives back no TypedValue at all.
 */
fun resolveAttrData(context: Context, attrId: Int, defaultValue: Int): Int {
    val typedValue: TypedValue? = AttrResolver.resolveTypedValue(context, attrId)
    return typedValue?.data ?: defaultValue
}

fun resolveViewAttr(view: View, @AttrRes attr: Int): Int =
    AttrResolver.resolveAttributeData(
        view.context, attr, view.javaClass.canonicalName
    )

/**
 * Transparent (0) always counts as not light, and alpha is otherwise ignored. Each channel is
 * linearized from sRGB, and relative luminance Y is compared with 0.5.
 */
fun isLightColor(color: Int): Boolean {
    if (color != Color.TRANSPARENT) {
        // Convert the color to XYZ using the shared per-thread buffer
        val tempArray = ColorScratch.TEMP_ARRAY
        var outXyz = tempArray.get()
        if (outXyz == null) {
            outXyz = DoubleArray(3)
            tempArray.set(outXyz)
        }
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        if (outXyz.size != 3) {
            throw IllegalArgumentException("outXyz must have a length of 3.")
        }
        var sr = red / 255.0
        // Values below 0.04045 take the linear segment of the sRGB curve; the rest take the 2.4
        // power segment.
        sr = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
        var sg = green / 255.0
        sg = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
        var sb = blue / 255.0
        sb = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
        outXyz[0] = (0.1805 * sb + (0.3576 * sg + 0.4124 * sr)) * 100.0
        outXyz[1] = (0.0722 * sb + (0.7152 * sg + 0.2126 * sr)) * 100.0
        outXyz[2] = (sb * 0.9505 + (sg * 0.1192 + sr * 0.0193)) * 100.0
        // Luminance is the Y component
        if (outXyz[1] / 100.0 > 0.5) {
            return true
        }
    }
    return false
}

fun isOnMainThread(): Boolean = Thread.currentThread() == Looper.getMainLooper().thread

/**
 * min <= max is not checked. If min > max, a value below min returns min and anything else returns
 * max; for example, clamp(5, 0, 3) gives 3.
 */
fun clamp(value: Int, min: Int, max: Int): Int {
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

fun setIntegerIfSet(
    mediaFormat: MediaFormat,
    key: String,
    value: Int
) {
    // -1 marks an unset value, so the key stays absent from the format instead of being written.
    if (value != -1) {
        mediaFormat.setInteger(key, value)
    }
}

fun playAnimatorsTogether(
    animatorSet: AnimatorSet,
    animators: MutableList<Animator>
) {
    // maxDuration becomes the latest end time (startDelay plus duration) among the animators. For
    // example, 300 ms with no delay and 200 ms after a 150 ms delay give 350.
    var maxDuration: Long = 0
    for (i in 0 until animators.size) {
        val animator = animators[i]
        // Calculate the end time of the current animator
        val endTime = maxOf(
            maxDuration,
            animator.duration + animator.startDelay
        )
        maxDuration = endTime
    }

    // Create a dummy animator to represent the overall duration.
    val dummy = ValueAnimator.ofInt(0, 0)
    dummy.setDuration(maxDuration)

    // Add the dummy animator at the beginning
    animators.add(0, dummy)

    // Play all animators together
    animatorSet.playTogether(animators as Collection<Animator?>?)
}

fun View.setViewTreeSavedStateOwner(savedStateRegistryOwner: SavedStateRegistryOwner?) {
    // Stores the owner as a view tag under the saved-state owner id; passing null clears the tag.
    setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner)
}

fun setCodecSpecificData(
    format: MediaFormat,
    config: List<ByteArray>
) {

    config.forEachIndexed { index, bytes ->
        // Create a ByteBuffer and wrap the byte array
        val byteBuffer = ByteBuffer.wrap(bytes)

        // Keys follow MediaFormat's codec-specific-data names csd-0, csd-1 and onward in list
        // order, and wrap shares each array without copying it.
        format.setByteBuffer("csd-$index", byteBuffer)
    }
}

fun blendColorAlpha(destinationColor: Int, sourceColor: Int, alpha: Float): Int {
    // The source's own alpha is scaled and rounded; for example, source alpha 200 with alpha 0.5
    // gives 100, and that color is then composited over destinationColor.
    val alphaAdjustedSourceColor =
        ColorUtils.setAlphaComponent(sourceColor, Math.round(Color.alpha(sourceColor) * alpha))

    return ColorUtils.compositeColors(alphaAdjustedSourceColor, destinationColor)
}
