/*
 * Handles two clicks on the translation screen, chosen by the type given at construction. Type 0
 * asks for the camera permission and hands the outcome to a CameraPermissionHandler for the
 * fragment. Any other type opens the language screen with argument 0. The listener holds only the
 * fragment, so it reads the context and the navigation state when the click happens.
 */
package app.translation;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.example.playground.myapplication.ui.translation.TranslationFragment;
import com.multiple.language.translator.dictionary.text.translation.R;
import com.nabinbhandari.android.permissions.Permissions;

public final class PermissionOrNavClickListener implements View.OnClickListener {
    public final int type;
    public final TranslationFragment fragment;

    public PermissionOrNavClickListener(TranslationFragment translationFragment, int i) {
        this.type = i;
        this.fragment = translationFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this runs only while the fragment is shown.
                Permissions.check(this.fragment.requireContext(), "android.permission.CAMERA", null,
                        new CameraPermissionHandler(this.fragment));
                break;
            default:
                // Navigate only while the translation screen is the current destination
                NavController navController = NavHostFragment.findNavController(this.fragment);
                NavDestination destination = navController.getCurrentDestination();
                // Without this check, a second quick tap after navigation has started would ask
                // for an action that the new destination does not have.
                if (destination != null && destination.getId() == R.id.translationFragment) {
                    // SpeakClickListener makes the same navigation with argument 1 instead of 0.
                    navController.navigate(new ActionTranslationFragmentToLanguageFragment(0));
                }
                break;
        }
    }
}
