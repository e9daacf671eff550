/*
 * One click listener serves several screens. The int passed with the target picks the action and
 * fixes the type the target must have, so a mismatched pair fails with a ClassCastException on
 * click. Type 0 leaves the splash screen for the main activity; 1 sends the grammar result to the
 * translation screen; 2 and 3 navigate up; 4 turns the language pager to its second page; 5 hands
 * the search text to a new speech engine; any other value starts the subscription purchase.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import androidx.navigation.NavController;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.example.playground.myapplication.MainActivity;
import com.example.playground.myapplication.SplashActivity;
import com.example.playground.myapplication.ui.GrammarFragment;
import com.example.playground.myapplication.ui.cropper.CropperFragment;
import com.example.playground.myapplication.ui.favorite.FavoriteFragment;
import com.example.playground.myapplication.ui.languages.LanguageFragment;
import com.example.playground.myapplication.ui.multi_translation.LanvaRoFragment;
import com.example.playground.myapplication.ui.purchase.PurchaseFragment;
import com.multiple.language.translator.dictionary.text.translation.R;

import java.util.ArrayList;
import java.util.Objects;

import app.billing.BillingHolder;
import app.billing.SpeechInitListener;
import app.util2.AppUtils;
import tts.TtsHolder;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Its runtime class must match what type expects, since onClick casts it without checking.
     */
    public final Object target;
    public final int type;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // type selects which screen's click action runs
        if (this.type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (this.type != 3) {
                        if (this.type != 4) {
                            if (type != 5) {
                                // The purchase starts only when both the shared billing client and
                                // the flow params exist; if either is null, the click does
                                // nothing.
                                PurchaseFragment purchaseFragment = (PurchaseFragment) this.target;
                                int i = PurchaseFragment.DEFAULT_INDEX;
                                BillingClient client = BillingHolder.billingClient;
                                if ((client != null ? client : null) != null) {
                                    if (BillingHolder.flowParams != null) {
                                        FragmentActivity activity = purchaseFragment.requireActivity();
                                        BillingClient billingClient = BillingHolder.billingClient;
                                        if (billingClient != null) {
                                            // flowParams offers the yearly subscription (InAppPurchaseHelper).
                                            billingClient.launchBillingFlow(activity, BillingHolder.flowParams);
                                        }
                                    }
                                }
                            } else {
                                LanvaRoFragment lanvaRoFragment = (LanvaRoFragment) this.target;
                                Context requireContext = lanvaRoFragment.requireContext();
                                // The text is read once here, so later edits to the search field
                                // do not reach the speech listener.
                                String obj = lanvaRoFragment.getBinding().searchInput.getText().toString();
                                // Every click builds a new TextToSpeech engine and gives it to
                                // TtsHolder.replace; its init listener gets the language code "en"
                                // and the captured text.
                                TtsHolder.replace(new TextToSpeech(requireContext, new SpeechInitListener("en", obj)));
                            }
                        } else {
                            LanguageFragment languageFragment = (LanguageFragment) this.target;
                            // Index 1 selects the pager's second page.
                            languageFragment.getBinding().languageVp.setCurrentItem(1);
                        }
                    } else {
                        FavoriteFragment favoriteFragment = (FavoriteFragment) this.target;
                        // Returns to the previous destination in this fragment's navigation graph.
                        AppUtils.findNavController(favoriteFragment).navigateUp();
                    }
                } else {
                    CropperFragment cropperFragment = (CropperFragment) this.target;
                    int i5 = CropperFragment.defaultIndex;
                    // Same back navigation as the favorites screen, but started from the cropper
                    // fragment.
                    AppUtils.findNavController(cropperFragment).navigateUp();
                }
            } else {
                GrammarFragment grammarFragment = (GrammarFragment) this.target;
                int i6 = GrammarFragment.DEFAULT_VALUE;
                NavController findNavController = AppUtils.findNavController(grammarFragment);
                String charSequence = grammarFragment.getBinding().resulText.getText().toString();
                Bundle bundle = new Bundle();
                // The result text travels under the key speech_data, so the translation screen
                // must read that same key.
                bundle.putString("speech_data", charSequence);
                findNavController.navigate(R.id.action_grammarFragment_to_translationFragment, bundle, null);
            }
        } else {
            Activity splashActivity = (SplashActivity) this.target;
            // Calling finish after starting MainActivity takes the splash screen off the back
            // stack, so Back does not return to it.
            splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
            splashActivity.finish();
        }
    }
}
