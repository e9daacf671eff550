/*
 * Shared switch listener that saves the dark-theme choice in app preferences under IS_DARK and
 * applies it to the whole app at once.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.example.playground.myapplication.ui.settings.SettingsFragment;

import id.AppPreferences;

public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public static final ThemeSwitchListener INSTANCE = new ThemeSwitchListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int defaultIndex = SettingsFragment.DEFAULT_INDEX;

        if (isChecked) {
            AppPreferences.getInstance().preferences.edit().putBoolean("IS_DARK", true).apply();
            // Value 2 is AppCompatDelegate's forced night mode and 1 is its forced day mode. apply
            // writes the preference asynchronously, while the mode change recreates started
            // activities.
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppPreferences.getInstance().preferences.edit().putBoolean("IS_DARK", false).apply();
            AppCompatDelegate.setDefaultNightMode(1);
        }
    }
}
