/*
 * Handles a settings click either by going back one navigation step (type 0) or by opening the
 * privacy link stored in app preferences under APP_PRIVACY_LINK with a generic view intent. When
 * opening the link fails, a short toast tells the user instead of letting the exception end the
 * click.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;


import app.util2.AppUtils;

import com.example.playground.myapplication.ui.settings.SettingsFragment;

import id.AppPreferences;

public final class PrivacyLinkClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public final int type;

    public PrivacyLinkClickListener(SettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex;
        switch (type) {
            case 0 -> {
                defaultIndex = SettingsFragment.DEFAULT_INDEX;

                AppUtils.findNavController(this.fragment).navigateUp();
            }

            default -> {
                defaultIndex = SettingsFragment.DEFAULT_INDEX;


                try {
                    AppPreferences companion = AppPreferences.getInstance();
                    // The link is read on every click, so a value stored after the listener was
                    // created is still used.
                    String privacyUrl = companion.getString("APP_PRIVACY_LINK", "");

                    // Launch an intent to open the link
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(privacyUrl));
                    this.fragment.startActivity(intent);
                } catch (Exception e) {
                    // If the link is not handled, show an error message
                    Context ctx = this.fragment.requireContext();
                    Toast.makeText(ctx, "No app found to open the link", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
