/*
 * Lets many deferred actions that need only a target share one Runnable type: run() casts the
 * target to the type that kind implies and performs that action. The actions include camera and
 * surface cleanup, SQL execution, navigation to the cropper screen, continuing a media load,
 * counting down a gate, one-time setup of notification delegation, and persisting a queued string
 * list to SharedPreferences. A target of the wrong type fails with ClassCastException.
 */
package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Surface;

import app.camera.CameraSupport;
import app.camera.SessionCallbacks;
import app.capture.PendingSurface;
import app.concurrent.CaptureSession;
import app.core.CameraCaptureCallback;
import app.core.TrackedEntry;
import app.database.QueryTask;
import app.database.TransactionRunner;
import app.util2.AppUtilsKt;
import app.media.PlaybackUpdater;
import app.messaging.DelegationUpdater;
import app.messaging.PreferenceQueue;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.source.MediaLoader;
import app.source.Period;
import app.sync.CountdownGate;

import com.example.playground.myapplication.ui.camera.CameraFragment;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.multiple.language.translator.dictionary.text.translation.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

// Runs one of several deferred actions, chosen by kind.
public final class SwitchRunnable implements Runnable {

    /**
     * Selects the branch in run(); any value other than 0 to 15 falls to the default branch, which
     * persists a preference queue.
     */
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: ((CameraCaptureCallback) target).onCaptureCancelled(); break;
            // Kind 1 removes the target from the shared EntryRegistry list, matching by equals.
            case 1: ((ArrayList) EntryRegistry.entries).remove((TrackedEntry) target); break;
            case 2: CameraSupport.release(((SessionCallbacks.Entry) target).value); break;
            case 3: ((CaptureSession.CaptureCallbacks) target).complete(null); break;
            case 4: ((PendingSurface) target).future.cancel(true); break;
            case 5: ((Surface) target).release(); break;
            case 6: ((androidx.emoji2.text.FontRequestEmojiConfig.FontRequestMetadataLoader) target).loadInternal(); break;
            // Kind 7 starts an exclusive transaction with no bind arguments.
            case 7: ((TransactionRunner) target).executor.execute("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList()); break;
            case 8: { QueryTask task = (QueryTask) target; task.executor.execute(task.sql, task.args); } break;
            case 9: {
                CameraFragment fragment = (CameraFragment) target;
                NavController navController = AppUtilsKt.findNavController(fragment);
                NavDestination destination = navController.getCurrentDestination();
                // Navigates only while the current destination is still the camera screen, so a
                // run after the destination has changed, including a repeated run, does nothing.
                if (destination != null && destination.getId() == R.id.cameraFragment) {
                    navController.navigate(new ActionOnlyNavDirections(R.id.action_cameraFragment_to_cropperFragment));
                }
            } break;
            case 10: {
                PlaybackUpdater updater = (PlaybackUpdater) target;
                int initMarker = PlaybackUpdater.Constants.INIT_MARKER;
                updater.update();
            } break;
            case 11: {
                CountdownGate gate = (CountdownGate) target;
                // Each run counts down one arrival: reaching exactly 0 completes the gate, going
                // below 0 records an IllegalStateException as the failure, and a cancelled gate
                // ignores arrivals; with pending at 2, two runs complete the gate and a third
                // records the failure.
                synchronized (gate.lock) {
                    if (!gate.cancelled) {
                        long remaining = gate.pending - 1;
                        gate.pending = remaining;
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                IllegalStateException e = new IllegalStateException();
                                synchronized (gate.lock) {
                                    gate.failure = e;
                                }
                            } else {
                                gate.complete();
                            }
                        }
                    }
                }
            } break;
            case 12: {
                MediaLoader loader = (MediaLoader) target;
                // A released loader skips the continue-loading callback.
                if (!loader.released) {
                    Period.Callback callback = loader.callback;
                    Objects.requireNonNull(callback);
                    callback.onContinueLoading(loader);
                }
            } break;
            case 13: {
                com.google.android.exoplayer2.ui.b_2 view = (com.google.android.exoplayer2.ui.b_2) target;
                int initMarker = com.google.android.exoplayer2.ui.b_2.N;
                view.g(false);
            } break;
            case 14: ((com.google.android.exoplayer2.ui.c_2) target).c(); break;
            case 15: {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                Context context = messaging.d;
                Context applicationContext = context.getApplicationContext();
                // The application context is used for SharedPreferences when there is one;
                // otherwise the given context is used.
                Context preferencesContext = applicationContext == null ? context : applicationContext;
                // Proceeds only while proxy_notification_initialized is not stored as true;
                // because the default is false, the first run proceeds.
                if (!preferencesContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    boolean isEnabled = true;
                    // Delegation stays enabled unless manifest metadata holds the flag; if the
                    // package is not found, the default is kept.
                    try {
                        Context appContext = context.getApplicationContext();
                        PackageManager packageManager = appContext.getPackageManager();
                        if (packageManager != null) {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                Bundle bundle = applicationInfo.metaData;
                                if (bundle != null && bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    isEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                    }
                    // Only on Android Q and later is the delegation update run, synchronously,
                    // with a task completion source for it to complete.
                    if (!PlatformVersion.isAtLeastQ()) {
                        Tasks.forResult(null);
                    } else {
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        new DelegationUpdater(context, isEnabled, taskCompletionSource).run();
                        taskCompletionSource.getTask();
                    }
                }
            } break;
            default: {
                PreferenceQueue queue = (PreferenceQueue) target;
                // The items lock is held while iterating, and each item is followed by the
                // separator, so items a and b with separator "," are stored as "a,b,"; commit()
                // writes synchronously.
                synchronized (queue.items) {
                    SharedPreferences.Editor editor = queue.preferences.edit();
                    String key = queue.key;
                    StringBuilder builder = new StringBuilder();
                    for (String item : queue.items) {
                        builder.append(item);
                        builder.append(queue.separator);
                    }
                    editor.putString(key, builder.toString()).commit();
                }
            }
        }
    }
}
