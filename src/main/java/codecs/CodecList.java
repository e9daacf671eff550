/*
 * Holds the same digit-capturing pattern as codec.CodecList, a generic scoring interface, and a
 * checked exception with a fixed message plus its cause.
 */
package codecs;

import java.util.regex.Pattern;

public final class CodecList {
    public static final Pattern codecPattern = Pattern.compile("^\\D?(\\d+)$");

    public interface CodecFilter<T> {
        int evaluate(T candidate);
    }

    public static class QueryException extends Exception {
        public QueryException(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }
}
