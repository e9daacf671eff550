/*
 * Wraps a single immutable name and offers no capability checks.
 */
package codec;

/** A media codec, by name. */
public class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
