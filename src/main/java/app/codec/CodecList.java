/*
 * Holds codec helpers. NAME_PATTERN matches an optional non-digit followed by digits and captures
 * the digits: "v12" gives "12", "12" also matches, and "v1a" does not.
 */
package app.codec;

import java.util.regex.Pattern;

/** The device's media codecs. */
public final class CodecList {
    public static final Pattern NAME_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    /** Scores a codec; higher scores are preferred. */
    public interface CodecFilter {
        int compareCodecPriority(Object codecInfo);
    }
}
