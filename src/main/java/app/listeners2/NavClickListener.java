/*
 * Handles clicks for another set of screens with the same scheme: an integer chosen at
 * construction picks a branch in onClick, and the stored object is cast to that branch's screen
 * type, so the two must be paired correctly. The branches navigate back or forward, defer camera
 * work to the interstitial ad helper, swap language codes in shared preferences and in the
 * conversation view model, log an exit-cancel analytics event before dismissing the dialog, or
 * reset a language pager to its first page.
 */
package app.listeners2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import ads.InterstitialAdManager;

import camera.CameraAction;

import com.example.playground.myapplication.data.Language;
import com.example.playground.myapplication.ui.GrammarFragment;
import com.example.playground.myapplication.ui.camera.CameraFragment;
import com.example.playground.myapplication.ui.conversation.ConversationFragment;
import com.example.playground.myapplication.ui.exit.ExitDialog;
import com.example.playground.myapplication.ui.img_result.ResultFragment;
import com.example.playground.myapplication.ui.languages.LanguageFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.multiple.language.translator.dictionary.text.translation.R;

import id.AppPreferences;

import app.ocr.ResultToTranslationAction;

import app.util2.AppUtils;

public final class NavClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Values 0 to 4 have their own cases; any other value is treated as the language screen.
     */
    public final int action;

    public NavClickListener(Fragment target, int action) {
        this.target = target;
        this.action = action;
    }


    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                GrammarFragment grammarFragment = (GrammarFragment) target;
                AppUtils.findNavController(grammarFragment).navigateUp();
                break;
            case 1:
                CameraFragment cameraFragment = (CameraFragment) target;
                InterstitialAdManager.helper.showInterstitial(cameraFragment.requireContext(), new CameraAction(cameraFragment));
                break;
            case 2:
                // Swap the source and target languages.
                ConversationFragment conversationFragment2 = (ConversationFragment) target;
                // Both labels are read before any preference changes, so the writes below see the
                // values from before the swap.
                CharSequence textSrc = conversationFragment2.getBinding().historyTitle.getText();
                CharSequence textDest = conversationFragment2.getBinding().emptyText.getText();
                // The defaults en and es apply when no code has been stored yet.
                String srcTranslate = AppPreferences.getInstance().getString("SRC_CODE", "en");
                String destTranslate = AppPreferences.getInstance().getString("TAR_CODE", "es");
                // With stored codes en and es, SRC_CODE becomes es and TAR_CODE becomes en.
                // SRC_LANG and TAR_LANG receive the current historyTitle and emptyText labels as
                // they are. Each value is written with its own apply() call.
                AppPreferences.getInstance().sharedPreferences.edit().putString("SRC_CODE", destTranslate).apply();
                String strValue = textSrc.toString();
                AppPreferences.getInstance().sharedPreferences.edit().putString("SRC_LANG", strValue).apply();
                String strValue2 = textDest.toString();
                AppPreferences.getInstance().sharedPreferences.edit().putString("TAR_LANG", strValue2).apply();
                AppPreferences.getInstance().sharedPreferences.edit().putString("TAR_CODE", srcTranslate).apply();
                // The view model languages are set from the same label texts paired with the
                // swapped codes, so the source becomes the historyTitle text with the es code.
                conversationFragment2.getConversationViewModel().getSourceLanguage().setValue(new Language(textSrc.toString(), destTranslate));
                conversationFragment2.getConversationViewModel().getTargetLanguage().setValue(new Language(textDest.toString(), srcTranslate));
                break;
            case 3:
                ExitDialog exitDialog = (ExitDialog) target;
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(exitDialog.requireContext());
                Bundle params2 = new Bundle();
                // The event is sent with an empty parameter bundle.
                firebaseAnalytics.logEvent("Exit_Cancel", params2);
                Dialog dialog2 = exitDialog.getDialog();
                // getDialog() returns null when no dialog is attached, and dismissal is skipped in
                // that case.
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                break;
            case 4:
                ResultFragment resultFragment = (ResultFragment) target;
                // The navigating flag is set before the destination check, so it stays set even
                // when the navigation below is skipped.
                resultFragment.getViewModel().setNavigating(true);
                NavController navController = AppUtils.findNavController(resultFragment);
                NavDestination currentDestination = navController.getCurrentDestination();
                // Navigation happens only while the result screen is current, and the fragment's
                // full text is passed as the action's argument.
                boolean loggedKey = currentDestination != null && currentDestination.getId() == R.id.resultFragment;
                if (loggedKey) {
                    navController.navigate(new ResultToTranslationAction(resultFragment.getFullText()));
                }
                break;
            default:
                LanguageFragment languageFragment = (LanguageFragment) target;
                // Moves the pager to page index 0.
                languageFragment.getBinding().languageVp.setCurrentItem(0);
                break;
        }
    }
}
