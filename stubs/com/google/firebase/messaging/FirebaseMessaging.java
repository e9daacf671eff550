// Stand-in for Firebase Cloud Messaging's client, with the internal members (obfuscated names kept) that the app's dispatch code reads: no push service here, so no token can be had.
package com.google.firebase.messaging;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.io.IOException;

public class FirebaseMessaging {
    /** The token store; nothing is stored here. */
    public static a_2 o = new a_2();
    private static FirebaseMessaging instance;

    public final Context d;
    public final AutoInit g = new AutoInit();

    private FirebaseMessaging(Context context) {
        this.d = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    /** Fetches the registration token, blocking; there is no push service to give one. */
    public String a() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    public static final class AutoInit {
        /** Whether auto-initialisation is enabled: the SDK's default, on. */
        public boolean b() {
            return true;
        }
    }
}
