/*
 * Checked exception with only a message, so callers must catch or declare it.
 */
package fetch;

public class FetchException extends Exception {
    public FetchException(String message) {
        super(message);
    }
}
