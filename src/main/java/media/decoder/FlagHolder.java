/*
 * Flag bit-set shared by input and output buffers; addFlags ORs the given bits in.
 */
package media.decoder;

public abstract class FlagHolder {
    public int flags;

    public final void addFlags(int flags) {
        this.flags = this.flags | flags;
    }

    public final boolean hasFlags(int flags) {
        boolean result;
        // True only when every bit of the mask is set: with flags 5, hasFlags(1) is true but
        // hasFlags(3) is false.
        result = (flags & this.flags) == flags;
        return result;
    }

    public final boolean isDecodeOnly() {
        return hasFlags(268435456);
    }

    public final boolean isEndOfStream() {
        return hasFlags(Integer.MIN_VALUE);
    }

    public final boolean isFirstSample() {
        return hasFlags(4);
    }

    public final boolean isKeyFrame() {
        return hasFlags(1);
    }
}
