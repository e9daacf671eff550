/*
 * Checked exception for a value that cannot be encoded, carrying only a message.
 */
package app.encoding;

public class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
