/*
 * Click handler that moves the settings fragment's navigation controller back one destination.
 */
package app.settings.listeners;

import android.view.View;

import app.util2.AppUtils;

import com.example.playground.myapplication.ui.settings.SettingsFragment;

public final class NavigateBackClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public final int type;

    public NavigateBackClickListener(SettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex;
        // Both branches call navigateUp the same way, so the type given to the constructor does
        // not change what a click does. navigateUp simply returns false when there is nothing to
        // go back to.
        switch (type) {
            case 0 -> {
                defaultIndex = SettingsFragment.DEFAULT_INDEX;
                AppUtils.findNavController(this.fragment).navigateUp();
            }

            default -> {
                defaultIndex = SettingsFragment.DEFAULT_INDEX;
                AppUtils.findNavController(this.fragment).navigateUp();
            }
        }
    }
}
