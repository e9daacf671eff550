/*
 * Writes one value to a writer, reporting failures to encode separately from I/O errors.
 */
package app.encoding;

import java.io.IOException;
import java.io.Writer;

public interface Encoder<T> {
    void encode(T value, Writer writer) throws EncodingException, IOException;
}
