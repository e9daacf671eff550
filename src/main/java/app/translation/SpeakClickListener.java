/*
 * Handles two clicks on the translation screen, chosen by type. Type 0 reads the source text box
 * aloud in the saved source language. Any other type opens the language screen with argument 1.
 * Speech uses a new TextToSpeech engine for each click. Its SpeechInitListener is given the
 * language code and the text, and the engine is passed to TtsHolder.replace.
 */
package app.translation;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.example.playground.myapplication.ui.translation.TranslationFragment;
import com.multiple.language.translator.dictionary.text.translation.R;

import id.AppPreferences;
import app.billing.SpeechInitListener;
import tts.TtsHolder;

public final class SpeakClickListener implements View.OnClickListener {
    public final int type;
    public final TranslationFragment fragment;

    public SpeakClickListener(TranslationFragment translationFragment, int i) {
        this.type = i;
        this.fragment = translationFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            // Navigate only while the translation screen is the current destination
            NavController navController = NavHostFragment.findNavController(this.fragment);
            NavDestination destination = navController.getCurrentDestination();
            // The destination check stops a repeated tap from navigating again once the
            // translation screen is no longer current.
            if (destination != null && destination.getId() == R.id.translationFragment) {
                // PermissionOrNavClickListener makes the same navigation with argument 0.
                navController.navigate(new ActionTranslationFragmentToLanguageFragment(1));
            }
        } else {
            // Speak the source text in the source language
            CharSequence text = this.fragment.getBinding().textTranslationsBox.getText();
            // If the box is null or empty, nothing happens and no engine is created.
            if (text != null && text.length() != 0) {
                Context context = this.fragment.requireContext();
                String s = this.fragment.getBinding().textTranslationsBox.getText().toString();
                String languageCode =
                        AppPreferences.getInstance().getString("SRC_CODE", "en");
                // The engine starts up asynchronously and calls SpeechInitListener when it is
                // ready, so the language and text go to the listener and not to the engine.
                TtsHolder.replace(new TextToSpeech(context, new SpeechInitListener(languageCode, s)));
            }
        }
    }
}
