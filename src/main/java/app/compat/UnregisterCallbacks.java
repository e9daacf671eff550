/*
 * A Runnable that removes one set of activity lifecycle callbacks from the Application when run,
 * so the removal can be posted and done later. Removing callbacks that are not registered does
 * nothing, so running it twice leaves the same result.
 */
package app.compat;

import android.app.Application;

/** Unregisters lifecycle callbacks. */
public final class UnregisterCallbacks implements Runnable {
    public final Application application;
    public final Application.ActivityLifecycleCallbacks callbacks;

    public UnregisterCallbacks(Application application, Application.ActivityLifecycleCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
