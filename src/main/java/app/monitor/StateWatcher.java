/*
 * Base for watchers that re-read a state from a Context in refresh and record in changed whether
 * it moved. Listeners sit in a copy-on-write list, so iterating them is not disturbed by adds or
 * removes.
 */
package app.monitor;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/** Re-reads a state from the context and marks whether it changed. */
public abstract class StateWatcher {
    public boolean changed;
    public final CopyOnWriteArrayList<StateListener> listeners = new CopyOnWriteArrayList<>();

    public abstract void refresh(Context context);
}
