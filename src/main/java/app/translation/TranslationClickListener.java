/*
 * Handles three clicks on the translation screen, chosen by the type given at construction. Type 0
 * clears the input and hides the result area. Type 1 speaks the translated text in the saved
 * target language. Any other type starts the system speech recognizer in the source language. Each
 * branch reads the fragment's view binding when the click happens. The voice branch sets
 * AdState.isAppOpenAdBlocked before launching the recognizer and clears it again only if the
 * launch fails.
 */
package app.translation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.example.playground.myapplication.ui.translation.TranslationFragment;
import com.google.android.material.card.MaterialCardView;
import com.multiple.language.translator.dictionary.text.translation.R;

import ads.NativeAds;
import id.AppPreferences;
import app.billing.SpeechInitListener;
import ads.AdState;
import tts.TtsHolder;

public final class TranslationClickListener implements View.OnClickListener {
    public final int type;
    public final TranslationFragment fragment;

    public TranslationClickListener(TranslationFragment translationFragment, int i) {
        this.type = i;
        this.fragment = translationFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Clear the input and hide the result views
                this.fragment.getBinding().textTranslationsBox.setText("");
                // The native ad card is shown again only when at least one of the two native ads
                // is loaded; otherwise its visibility stays as it was.
                if (NativeAds.primaryAd != null || NativeAds.secondaryAd != null) {
                    ((MaterialCardView) this.fragment.getBinding().nativeTranslation.nativeAdParent).setVisibility(View.VISIBLE);
                }
                this.fragment.getBinding().translatedTextArea.setVisibility(View.GONE);
                this.fragment.getBinding().tools2.setVisibility(View.GONE);
                break;
            case 1: {
                // Speak the translated text in the target language
                CharSequence text = this.fragment.getBinding().translatedText.getText();
                // Nothing is spoken while the translated text is null or empty.
                if (text != null && text.length() != 0) {
                    Context context = this.fragment.requireContext();
                    String s = text.toString();
                    String languageCode =
                            AppPreferences.getInstance().getString("TAR_CODE", "es");
                    // Each tap builds a new engine and passes it to TtsHolder.replace; the text
                    // and language reach the engine through SpeechInitListener once it has
                    // started.
                    TtsHolder.replace(new TextToSpeech(context, new SpeechInitListener(languageCode, s)));
                }
                break;
            }
            default: {
                // Start voice input in the source language
                AdState.isAppOpenAdBlocked = true;
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                // free_form is RecognizerIntent's language model for free text, as opposed to the
                // web search model.
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE",
                        AppPreferences.getInstance().getString("SRC_CODE", "en"));
                intent.putExtra("android.speech.extra.PROMPT", this.fragment.getString(R.string.speech_prompt));
                // A device without a speech recognizer throws ActivityNotFoundException. It is
                // caught and the app-open block lifted again, so the click has no effect.
                try {
                    // The recognized text comes back through the fragment's speechLauncher, not to
                    // this method.
                    this.fragment.speechLauncher.launch(intent, null);
                } catch (ActivityNotFoundException e) {
                    AdState.isAppOpenAdBlocked = false;
                }
                break;
            }
        }
    }
}
