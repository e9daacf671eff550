/*
 * Groups shared helpers. Instances write ByteBuffers to files and hand back discarding track
 * outputs. The companion holds styleable attribute arrays, argument and state checks, range
 * helpers and span replacement. It also has a lazily made main-thread Handler,
 * KClass-to-Java-class conversion, per-database Room dispatchers, coroutine start-and-resume
 * helpers, and small string, size and URI tests. The companion members do not depend on each
 * other, and the only state kept is mainHandler and the dispatchers cached in each RoomDatabase.
 */
package app.util

import android.content.ContentResolver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Spannable
import android.util.Log
import androidx.room.RoomDatabase
import com.bumptech.glide.util.ByteBufferUtil
import com.multiple.language.translator.dictionary.text.translation.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.internal.resumeCancellableWith
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import java.lang.Boolean as JBoolean
import java.lang.Byte as JByte
import java.lang.Character as JCharacter
import java.lang.Double as JDouble
import java.lang.Float as JFloat
import java.lang.Integer as JInteger
import java.lang.Long as JLong
import java.lang.Short as JShort
import java.lang.Void as JVoid
import androidx.core.os.HandlerCompat
import com.bumptech.glide.load.Options
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * track returns a new DiscardingTrackOutput for every id and type, while seekMap and endTracks do
 * nothing.
 */
class CommonUtils: p4.FileEncoder, n7.ExtractorOutput {

    /**
     * True only if ByteBufferUtil.toFile finishes without IOException; a non-ByteBuffer data throws
     * ClassCastException and other exceptions propagate.
     */
    override fun encode(data: Any?, file: File?, options: Options?): Boolean {
        // A null data or file fails at the !! below with NullPointerException, which escapes
        // because only IOException is caught.
        val buffer = data as ByteBuffer?
        var success = false
        try {
            ByteBufferUtil.toFile(buffer!!, file!!)
            success = true
        } catch (e: IOException) {
            // The failure is logged only when debug logging is enabled for the ByteBufferEncoder
            // tag, and the method still returns false.
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
        }
        return success
    }

    override fun track(id: Int, type: Int): n7.TrackOutput {
        return n7.DiscardingTrackOutput()
    }

    override fun seekMap(value: n7.SeekMap?) {

    }

    override fun endTracks() {

    }

    companion object{
        /**
         * Indices into a TypedArray obtained with this array follow this order, so index 2 reads
         * cardBackgroundColor; reordering changes which index reads which attribute.
         */
        @JvmField
        val cardViewAttrs = intArrayOf(
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius,
            R.attr.cardElevation,
            R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding,
            R.attr.contentPadding,
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingTop
        )

        /**
         * Same use for the circle image view, so index 0 is the border color and index 3 the
         * circle background color.
         */
        @JvmField
        val circleImageViewAttrs = intArrayOf(
            R.attr.civ_border_color,
            R.attr.civ_border_overlay,
            R.attr.civ_border_width,
            R.attr.civ_circle_background_color
        )



        /**
         * Keeps first, last and the receiver's direction, but replaces the step size; for example
         * (10 downTo 1) step 3 gives 10, 7, 4, 1. fromClosedRange may pull last back to the final
         * reachable element.
         */
        infix fun IntProgression.step(step: Int): IntProgression {
            require(step > 0) { "Step must be positive, was: $step." }
            return IntProgression.fromClosedRange(
                first,
                last,
                if (this.step > 0) step else -step
            )
        }
        /**
         * Half-open range, so 3 rangeUntil 6 is 3..5. An end of Int.MIN_VALUE returns EMPTY
         * because end - 1 would overflow to Int.MAX_VALUE.
         */
        infix fun Int.rangeUntil(end: Int): IntRange {
            return if (end <= Int.MIN_VALUE) {
                IntRange.EMPTY
            } else this .. (end - 1)
        }


        /**
         * Only spans of the same class with exactly the same start, end and flags are removed;
         * overlapping spans with other bounds or flags stay beside the new one.
         */
        fun replaceSpan(text: Spannable, span: Any, start: Int, end: Int, flags: Int) {
            val oldSpans = text.getSpans(start, end, span.javaClass)
            oldSpans.forEach { oldSpan ->
                if (text.getSpanStart(oldSpan) == start && text.getSpanEnd(oldSpan) == end && text.getSpanFlags(oldSpan) == flags) {
                    text.removeSpan(oldSpan)
                }
            }
            text.setSpan(span, start, end, flags)
        }

        /**
         * Gives holders a read-only StateFlow view, so they can collect values but not emit them.
         */
        fun <T> MutableStateFlow<T>.wrapFlow(): StateFlow<T> = this.asStateFlow()

        fun requireTrue(value: Boolean) {

            if (!value) {
                throw IllegalArgumentException()
            }
        }

        /**
         * The message goes through toString, so a null errorMessage yields the text "null".
         */
        @JvmStatic
        fun requireTrueWithMessage(value: Boolean, errorMessage: Any?) {
            if (!value) {
                throw IllegalArgumentException("${errorMessage.toString()}")
            }
        }

        /**
         * Both bounds are inclusive: with min 0 and max 10, 10 passes and 11 throws the "too high"
         * message. The value is returned so the check can be used inline.
         */
        fun checkInRange(value: Int, min: Int, max: Int, name: String): Int {
            if (value < min) { throw IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", name, min, max))
            } else if (value > max) { throw IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", name, min, max))
            }
            return value
        }

        fun requireNonNegative(value: Int): Int {
            if (value < 0) {
                throw IllegalArgumentException()
            }
            return value
        }

        fun requireNonNegativeWithMessage(value: Int, errorMessage: String?): Int {
            if (value < 0) {
                throw IllegalArgumentException(errorMessage)
            }
            return value
        }

        /**
         * Returns the value typed as non-null Any so callers can cast it, and a null errorMessage
         * becomes the message "null".
         */
        fun requireNonNull(value: Any?, errorMessage: Any?): Any {
            if (value == null) {
                throw NullPointerException("$errorMessage")
            }
            return value
        }

        @JvmStatic
        fun checkState(value: Boolean, errorMessage: String?) {
            if (!value) {
                throw IllegalStateException(errorMessage)
            }
        }

        /**
         * Always steps by -1, so 5 downTo 2 is 5, 4, 3, 2, and 2 downTo 5 is empty.
         */
        infix fun Int.downTo(to: Int): IntProgression {
            return IntProgression.fromClosedRange(this, to, -1)
        }

        // Get the main thread Handler to run code on the main thread
        @JvmField
        @Volatile
        var mainHandler: Handler? = null
        /**
         * The Handler is built on first call from the main Looper with HandlerCompat.createAsync.
         * Because the field is a public var, a value assigned elsewhere is returned as it stands.
         */
        fun getMainHandler(): Handler? {
            // Use double-checked locking for thread safety
            if (mainHandler == null) {
                synchronized(CommonUtils::class.java) {
                    if (mainHandler == null) {
                        mainHandler = HandlerCompat.createAsync(Looper.getMainLooper())
                    }
                }
            }
            return mainHandler
        }
        /**
         * Reads jClass through ClassReference, so Int::class gives the primitive int class. A
         * KClass that is not a ClassReference throws ClassCastException.
         */
        val <T : Any> KClass<T>.javaClass: Class<T>
            get() {
                return (this as ClassReference).jClass as Class<T>
            }

        /**
         * Maps primitive classes to their boxed types by name, so int becomes java.lang.Integer
         * and void becomes java.lang.Void; non-primitive classes are returned unchanged.
         */
        val <T : Any> KClass<T>.javaObjectType: Class<T>
            get() {
                val kClass = this as ClassReference
                if (!kClass.jClass.isPrimitive) return kClass.jClass as Class<T>

                when (kClass.jClass.name) {
                    "double" -> return JDouble::class.java as Class<T>
                    "int" -> return JInteger::class.java as Class<T>
                    "byte" -> return JByte::class.java as Class<T>
                    "char" -> return JCharacter::class.java as Class<T>
                    "long" -> return JLong::class.java as Class<T>
                    "void" -> return JVoid::class.java as Class<T>
                    "boolean" -> return JBoolean::class.java as Class<T>
                    "float" -> return JFloat::class.java as Class<T>
                    "short" -> return JShort::class.java as Class<T>
                }

                return kClass.jClass as Class<T>
            }

        // Created once and cached in the database's backing field map.
        val RoomDatabase.queryDispatcher: CoroutineDispatcher
            get() = backingFieldMap.getOrPut("QueryDispatcher") {
                queryExecutor.asCoroutineDispatcher()
            } as CoroutineDispatcher

        // Created once and cached in the database's backing field map.
        val RoomDatabase.transactionDispatcher: CoroutineDispatcher
            get() = backingFieldMap.getOrPut("TransactionDispatcher") {
                // Each database gets its own key for each dispatcher, so queries and transactions
                // run on separate dispatchers built from their own executors.
                transactionExecutor.asCoroutineDispatcher()
            } as CoroutineDispatcher

        /**
         * Looks up Looper through reflection, so where the class or method is absent it returns
         * false instead of failing. It returns true only when getMainLooper returns non-null, and
         * exceptions of other kinds still propagate.
         */
        fun isMainLooperAvailable(): Boolean {
            return try {
                val looperClass = Class.forName("android.os.Looper")
                val mainLooperMethod = looperClass.getDeclaredMethod("getMainLooper")
                mainLooperMethod.invoke(null) != null
            } catch (e: ClassNotFoundException) {
                false // Looper class not found
            } catch (e: NoSuchMethodException) {
                false // getMainLooper method not found
            } catch (e: IllegalAccessException) {
                false // Cannot access getMainLooper
            } catch (e: InvocationTargetException) {
                false // getMainLooper threw an exception
            }
        }

        fun isMediaContentUri(uri: Uri?): Boolean {
            // True only for content-scheme URIs whose authority is MediaStore.AUTHORITY; null
            // gives false.
            return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
        }

        fun isValidSize(width: Int, height: Int): Boolean {
            // Int.MIN_VALUE in either dimension is rejected; otherwise width up to 512 and height
            // up to 384 pass, so 512x384 is valid and 513x1 is not.
            return width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384
        }


        fun interleave(s1: String, s2: String): String {
            // Ensure length constraints are met
            val lengthDifference = s1.length - s2.length
            // s1 must be as long as s2 or exactly one character longer; for example "ace" and "bd"
            // give "abcde", while "a" and "bc" throw.
            if (lengthDifference !in 0..1) {
                throw IllegalArgumentException("Invalid input received")
            }

            val combinedString = buildString(s1.length + s2.length) {
                for (i in s1.indices) {
                    append(s1[i])
                    // When s1 is one character longer, this guard makes the final character come
                    // from s1 alone.
                    if (s2.length > i) {
                        append(s2[i])
                    }
                }
            }
            return combinedString
        }

        // Resumes this continuation through its dispatcher; a failure is reported to fatalCompletion and rethrown.
        @OptIn(InternalCoroutinesApi::class)
        fun Continuation<Unit>.runAndResumeOnError(
            fatalCompletion: Continuation<*>
        ) {
            try {
                intercepted().resumeCancellableWith(Result.success(Unit), null)
            } catch (e: Throwable) {
                // fatalCompletion receives the same Throwable before it is rethrown, so both it
                // and the caller see the failure.
                fatalCompletion.resumeWith(Result.failure(e))
                throw e
            }
        }

        /**
         * Creates the coroutine for this block with the given receiver, dispatches its first step
         * through the interceptor, and passes onCancellation on to resumeCancellableWith. Any
         * Throwable thrown while starting is sent to completion as a failure and then rethrown.
         */
        @OptIn(InternalCoroutinesApi::class)
        fun <R, T> (suspend R.() -> T).invokeSuspendAndResume(
            receiver: R,
            completion: Continuation<T>,
            onCancellation: ((cause: Throwable) -> Unit)? = null
        ) {
            try {
                createCoroutineUnintercepted(receiver, completion).intercepted()
                    .resumeCancellableWith(Result.success(Unit), onCancellation)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

    }

}
