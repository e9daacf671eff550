/*
 * Shared, stateless callback for the Google Mobile Ads SDK that only writes an error-level log
 * line tagged AM_SDK when initialization completes, without inspecting the status it receives.
 */
package app.listeners;

import android.util.Log;

import com.example.playground.myapplication.TranslatorApp;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    public static final AdInitListener instance = new AdInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        int i = TranslatorApp.zeroValue;
        Log.e("AM_SDK", "onCreate:initialized ");
    }
}
