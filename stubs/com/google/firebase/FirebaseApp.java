// Stand-in for the Firebase app: holds the application context and nothing else.
package com.google.firebase;

import android.annotation.SuppressLint;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // Built from the context alone; Firebase reads its options from resources and gives null
        // when they are missing.
        if (instance == null) instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    /** The real SDK is started by its own content provider; here the first call starts it from the running application. */
    @SuppressLint("PrivateApi")
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) initializeApp(app);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
