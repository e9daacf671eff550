/*
 * A no-argument callback that carries no data, so a listener reads whatever state it needs for
 * itself.
 */
package app.monitor;

/** Told when a watched state changes. */
public interface StateListener {
    void onStateChanged();
}
