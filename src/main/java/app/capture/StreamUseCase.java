/*
 * Abstract streaming use case that subclasses refresh on demand; DEFAULTS is one shared instance
 * created at class load.
 */
package app.capture;

/** A streaming use case that can be refreshed. */
public abstract class StreamUseCase {
    public static final Defaults DEFAULTS = new Defaults();

    public static final class Defaults {
    }

    public abstract void refresh();
}
