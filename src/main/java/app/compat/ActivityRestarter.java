/*
 * Helpers for relaunching an activity on older API levels. LifecycleCheckCallbacks watches one
 * activity and holds the token of the activity being recreated, which RecreateCheck sets when run.
 * UnregisterCallbacks later removes such callbacks from the Application. The reflective handles
 * are mutable static fields shared by all callers.
 */
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Relaunch of an activity below API 28. The reflective members are not looked up, so callers
 * fall back to {@link Activity#recreate()}.
 */
public final class ActivityRestarter {
    public static Class<?> activityThreadClass;
    public static Method requestRelaunchMethod;
    public static Method stopMethod;
    public static Method legacyStopMethod;
    public static Field tokenField;
    public static Field mainThreadField;
    /**
     * Created at class load on the main Looper, so runnables posted through it run on the main
     * thread whichever thread posts them.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean needsRelaunchCall() {
        // True for exactly SDK 26 and 27; every other level, older or newer, returns false.
        return Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
    }

    /** Watches the activity being recreated. */
    public static final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
        public final Activity activity;
        /**
         * RecreateCheck writes this when run, replacing any earlier token; it is null until then.
         */
        public Object currentlyRecreatingToken;

        public LifecycleCheckCallbacks(Activity activity) {
            this.activity = activity;
        }

        /**
         * All lifecycle methods are empty, so the only state change in these callbacks comes from
         * RecreateCheck writing currentlyRecreatingToken.
         */
        public void onActivityCreated(Activity a, Bundle b) {
        }

        public void onActivityStarted(Activity a) {
        }

        public void onActivityResumed(Activity a) {
        }

        public void onActivityPaused(Activity a) {
        }

        public void onActivityStopped(Activity a) {
        }

        public void onActivitySaveInstanceState(Activity a, Bundle b) {
        }

        public void onActivityDestroyed(Activity a) {
        }
    }
}
