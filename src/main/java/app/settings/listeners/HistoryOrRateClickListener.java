/*
 * Handles one of two settings-screen clicks, chosen by the type passed at construction. Type 0
 * moves the navigation graph from settings to the history screen. Any other value sends the user
 * to this app's store page. That page is first tried through the market scheme and, when no
 * activity handles it, opened as a web page instead.
 */
package app.settings.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.util2.AppUtils;

import com.example.playground.myapplication.ui.settings.SettingsFragment;
import com.multiple.language.translator.dictionary.text.translation.R;

public final class HistoryOrRateClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public final int type;

    public HistoryOrRateClickListener(SettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex;
        Bundle bundle;
        switch (type) {
            case 0 -> {
                defaultIndex = SettingsFragment.DEFAULT_INDEX;
                bundle = new Bundle();

                // Navigates with an empty argument bundle and no navigation options.
                AppUtils.findNavController(this.fragment).navigate(R.id.action_settingsFragment_to_historyFragment, bundle, null);
            }

            default -> {
                defaultIndex = SettingsFragment.DEFAULT_INDEX;

                Context context = this.fragment.getContext();

                // A fragment not attached to a context has no package name to build the link from,
                // so the click is then ignored.
                if (context != null) {
                    String packageName = context.getPackageName();
                    Uri uri = Uri.parse("market://details?id=" + packageName);

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // These flags open the store page as its own document task and keep it out of
                    // the back stack once the user leaves it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // If Google Play Store is not installed, open the app page in the browser
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }
            }
        }
    }
}
