// Replacement for nabinbhandari's Permissions (library not served): runs the handler's onGranted when the permission is held, otherwise asks the user through the activity and answers onGranted or onDenied.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Permissions {
    private static final AtomicInteger requests = new AtomicInteger();

    /** The rationale is not shown: the one caller passes none. */
    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            handler.onGranted();
            return;
        }
        ArrayList<String> denied = new ArrayList<>();
        denied.add(permission);
        ComponentActivity activity = activityOf(context);
        // With no activity in the context chain the request is denied at once; the library starts
        // its own activity to ask instead.
        if (activity == null) {
            handler.onDenied(context, denied);
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permissions#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestPermission(), granted -> {
                    launcher[0].unregister();
                    if (granted) handler.onGranted();
                    else handler.onDenied(context, denied);
                });
        launcher[0].launch(permission);
    }

    private static ComponentActivity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) return (ComponentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
