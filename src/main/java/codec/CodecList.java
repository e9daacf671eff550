/*
 * The pattern accepts an optional single non-digit followed only by digits, and captures the
 * digits; for example "V12" captures "12", while "V1a" fails.
 */
package codec;

import java.util.regex.Pattern;

/** The device's media codecs. */
public final class CodecList {
    public static final Pattern pattern = Pattern.compile("^\\D?(\\d+)$");

    /** Scores a codec; higher scores are preferred. */
    public interface CodecFilter {
        int compareCodecPriority(Object codecInfo);
    }
}
