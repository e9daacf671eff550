/*
 * Input buffer for a decoder, holding sample bytes, optional supplemental bytes, a timestamp,
 * crypto details and inherited flags. ensureSpaceForWrite grows or allocates the data buffer
 * according to the replacement mode fixed at construction, keeping bytes already written.
 * flipBuffers makes written data readable, and clear2 readies the object for reuse.
 */
package media.decoder;


import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public class DecoderInputBuffer extends FlagHolder {

    /**
     * Thrown when the mode forbids reallocation; the message shows the current and required
     * capacity.
     */
    public static final class InsufficientCapacityException extends IllegalStateException {
        public InsufficientCapacityException(int currentCapacity, int requiredCapacity) {
            super("Buffer too small (" + currentCapacity + " < " + requiredCapacity + ")");
        }
    }

    public final int bufferReplacementMode;

    public final CryptoInfoHolder cryptoInfo;

    public ByteBuffer data;

    public final int paddingSize;

    public ByteBuffer supplementalData;

    public long timeUs;

    public boolean waitingForKeys;

    static {
        // Runs once when the class loads, registering this module name with the library.
        ExoPlayerLibraryInfo.registerModule("goog.exo.decoder");
    }


    public DecoderInputBuffer(int bufferReplacementMode) {
        CryptoInfoHolder cryptoInfoHolder = new CryptoInfoHolder();

        this.cryptoInfo = cryptoInfoHolder;

        this.bufferReplacementMode = bufferReplacementMode;
        // Padding is fixed at zero here, so the space requested for a write equals the length
        // passed in.
        this.paddingSize = 0;
    }


    /**
     * Resets flags and rewinds both buffers to position 0 with the limit at capacity, without
     * freeing them, so the same memory serves the next sample.
     */
    public void clear2() {
        this.flags = 0;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).clear();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).clear();
        }
        this.waitingForKeys = false;
    }

    // Mode 1 allocates a heap buffer, mode 2 a direct one; any other mode forbids replacing the buffer.
    public final ByteBuffer createReplacementByteBuffer(int requiredCapacity) {
        int mode = this.bufferReplacementMode;
        if (mode == 1) {
            return ByteBuffer.allocate(requiredCapacity);
        }
        if (mode != 2) {
            ByteBuffer byteBuffer = this.data;
            int currentCapacity = byteBuffer == null ? 0 : byteBuffer.capacity();
            throw new InsufficientCapacityException(currentCapacity, requiredCapacity);
        }
        return ByteBuffer.allocateDirect(requiredCapacity);
    }

    /**
     * With no buffer yet, this allocates exactly length plus padding. Otherwise it needs position
     * plus that amount. For example, capacity 100, position 80 and length 30 need 110, so a
     * 110-byte buffer is made with the same byte order, the 80 written bytes are copied into it,
     * and its position is 80. A buffer with enough room is kept as is.
     */
    @EnsuresNonNull({"data"})
    public void ensureSpaceForWrite(int length) {
        ByteBuffer byteBuffer;
        int i2 = length + this.paddingSize;
        ByteBuffer byteBuffer2 = this.data;
        if (byteBuffer2 == null) {
            this.data = createReplacementByteBuffer(i2);
            return;
        }
        int capacity = byteBuffer2.capacity();
        int position = byteBuffer2.position();
        int i3 = i2 + position;
        if (capacity >= i3) {
            byteBuffer = byteBuffer2;
        } else {
            ByteBuffer createReplacementByteBuffer = createReplacementByteBuffer(i3);
            createReplacementByteBuffer.order(byteBuffer2.order());
            if (position > 0) {
                ((Buffer) byteBuffer2).flip();
                createReplacementByteBuffer.put(byteBuffer2);
            }
            byteBuffer = createReplacementByteBuffer;
        }
        this.data = byteBuffer;
    }

    public final void flipBuffers() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).flip();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).flip();
        }
    }

    public final boolean isEncrypted() {
        return hasFlags(1073741824);
    }
}
