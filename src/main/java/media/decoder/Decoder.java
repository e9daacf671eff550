/*
 * Buffer-exchange contract: callers take an input buffer, queue it filled, then dequeue output.
 */
package media.decoder;

public interface Decoder<I, O, E extends DecoderException> {
    O dequeueOutputBuffer() throws E;

    I dequeueInputBuffer() throws E;

    void flush();

    void queueInputBuffer(I inputBuffer) throws E;

    void release();
}
