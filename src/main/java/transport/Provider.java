/*
 * A consumer of any value that returns nothing.
 */
package transport;

/** Takes a value. */
public interface Provider {
    void accept(Object value);
}
