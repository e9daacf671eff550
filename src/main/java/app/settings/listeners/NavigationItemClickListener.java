/*
 * Routes a settings click to another screen through the fragment's navigation controller. Type 0
 * opens the favorites screen and any other type opens the app-language screen.
 */
package app.settings.listeners;

import android.os.Bundle;
import android.view.View;

import app.util2.AppUtils;

import com.example.playground.myapplication.ui.settings.SettingsFragment;
import com.multiple.language.translator.dictionary.text.translation.R;

public final class NavigationItemClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public final int type;

    public NavigationItemClickListener(SettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex;
        Bundle bundle;
        // Any type other than 0, including negative values, falls to the app-language route. Each
        // branch passes a fresh empty Bundle and no navigation options, so destinations get no
        // arguments.
        switch (type) {
            case 0 -> {
                defaultIndex = SettingsFragment.DEFAULT_INDEX;

                bundle = new Bundle();
                AppUtils.findNavController(this.fragment).navigate(R.id.action_settingsFragment_to_favoriteFragment, bundle, null);
            }

            default -> {
                defaultIndex = SettingsFragment.DEFAULT_INDEX;
                bundle = new Bundle();

                AppUtils.findNavController(this.fragment).navigate(R.id.action_settingsFragment_to_appLangFragment, bundle, null);
            }
        }
    }
}
