/*
 * Holds one fixed log tag for a component's messages.
 */
package app.log;

/** A log tag. */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
