/*
 * One-method contract for serializing a Message into an OutputStream, with failures surfacing as
 * IOException.
 */
package encoding;

import java.io.IOException;
import java.io.OutputStream;

import messages.Message;

/** Writes a message to a stream. */
public interface Encoder {
    void encode(Message message, OutputStream out) throws IOException;
}
