/*
 * Routes view clicks from several screens through one listener class: each instance keeps the
 * screen object it was built with and an integer that picks which branch of onClick runs. Every
 * branch casts the stored object to the screen type it expects, so the integer and the object must
 * match or the cast throws ClassCastException. The branches start a grammar check, move between
 * navigation destinations, scale a cropped image into a shared holder before showing results,
 * clear a search field, or hand the next step to the interstitial ad helper together with a
 * follow-up action.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.camera.ui.CameraNavDirections;

import com.example.playground.myapplication.MainActivity;
import com.example.playground.myapplication.ui.GrammarFragment;
import com.example.playground.myapplication.ui.camera.CameraFragment;
import com.example.playground.myapplication.ui.conversation.ConversationFragment;
import com.example.playground.myapplication.ui.cropper.CropperFragment;
import com.example.playground.myapplication.ui.dictionary.DictionaryFragment;
import com.example.playground.myapplication.ui.img_result.ResultFragment;
import com.example.playground.myapplication.ui.multi_translation.LanvaRoFragment;
import com.example.playground.myapplication.ui.purchase.PurchaseFragment;
import com.multiple.language.translator.dictionary.text.translation.R;

import ads.InterstitialAdManager;

import id.AppPreferences;

import holder.ImageHolder;

import purchase.PurchaseAdAction;

import app.ocr.ShowCropperAction;

import app.util2.AppUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 6 have their own cases and any other value falls
     * to the default branch, which expects a PurchaseFragment.
     */
    public final int action;
    /**
     * Held as Object and cast inside each branch; the constructor only accepts a Fragment.
     */
    public final Object target;

    public ActionClickListener(Fragment target, int action) {
        this.target = target;
        this.action = action;
    }


    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                GrammarFragment grammarFragment = (GrammarFragment) target;
                CharSequence text = grammarFragment.getBinding().textTranslationsBox.getText();

                boolean loggedKey = false;
                // Null or empty text means there is nothing to check, so the click does nothing.
                if (text == null || text.length() == 0) {
                    loggedKey = true;
                }
                if (!loggedKey) {
                    // 8 and 0 are View.GONE and View.VISIBLE: the button is hidden and the
                    // progress bar is shown while the check runs.
                    grammarFragment.getBinding().btnCheckGrammar.setVisibility(8);
                    grammarFragment.getBinding().progressTranslation.setVisibility(0);
                    grammarFragment.setOriginalText(grammarFragment.getBinding().textTranslationsBox.getText().toString());
                    GrammarViewModel grammarViewModel = grammarFragment.getViewModel();
                    // The saved text is URI-encoded into a form-style body, so "a b" becomes
                    // "text=a%20b".
                    String text2 = "text=" + android.net.Uri.encode(grammarFragment.getOriginalText());
                    new CheckGrammarContinuation(text2, grammarViewModel).run();
                    break;
                }
                break;

            case 1:
                CameraFragment cameraFragment = (CameraFragment) target;
                NavController navController = AppUtils.findNavController(cameraFragment);
                NavDestination currentDestination = navController.getCurrentDestination();
                // Navigation runs only while the camera screen is still the current destination,
                // so a repeated click after the move is ignored instead of navigating from another
                // destination.
                boolean loggedKey2 = currentDestination != null && currentDestination.getId() == R.id.cameraFragment;
                if (loggedKey2) {
                    navController.navigate(new CameraNavDirections(0));
                    break;
                }
                break;
            case 2:
                ConversationFragment conversationFragment = (ConversationFragment) target;
                AppUtils.findNavController(conversationFragment).navigateUp();
                break;

            case 3:
                CropperFragment cropperFragment2 = (CropperFragment) target;
                Bitmap cropped2 = cropperFragment2.getBinding().cropImageView.getCroppedImage();
                if (cropped2 != null) {
                    // Scale so that the longer side is 3000 px.
                    float aspectRatio3 = ((float) cropped2.getWidth()) / ((float) cropped2.getHeight());
                    int targetWidth2;
                    int targetHeight2;
                    // A 4000x2000 crop (ratio 2.0) becomes 3000x1500, and a 1500x3000 crop (ratio
                    // 0.5) becomes 1500x3000. A square takes the else branch and becomes
                    // 3000x3000. Small crops are scaled up as well as down.
                    if (aspectRatio3 > 1.0f) {
                        targetWidth2 = 3000;
                        targetHeight2 = (int) (targetWidth2 / aspectRatio3);
                    } else {
                        targetHeight2 = 3000;
                        targetWidth2 = (int) (targetHeight2 * aspectRatio3);
                    }
                    // The scaled image is stored in the static ImageHolder field before
                    // navigating, and only when the crop returned a bitmap.
                    ImageHolder.bitmap = Bitmap.createScaledBitmap(cropped2, targetWidth2, targetHeight2, true);
                    NavController navController2 = AppUtils.findNavController(cropperFragment2);
                    NavDestination currentDestination2 = navController2.getCurrentDestination();
                    boolean loggedKey4 = currentDestination2 != null && currentDestination2.getId() == R.id.cropperFragment;
                    if (loggedKey4) {
                        navController2.navigate(new ActionOnlyNavDirections(R.id.action_cropperFragment_to_resultFragment));
                    }
                }
                break;

            case 4:
                DictionaryFragment dictionaryFragment = (DictionaryFragment) target;
                AppUtils.findNavController(dictionaryFragment).navigateUp();
                break;
            case 5:
                // On every other back click, show an interstitial if it is enabled.
                ResultFragment resultFragment = (ResultFragment) target;
                // The parity of the shared counter decides the path: counts 0, 2 and 4 may show
                // the ad, while counts 1 and 3 go straight back. The counter is incremented after
                // either path.
                if (MainActivity.Companion.getBackPressCount() % 2 == 0) {
                    // The flag defaults to false, so with no stored value the ad is skipped and
                    // the stack is popped back past the cropper, since the pop is inclusive.
                    boolean showAd = AppPreferences.getInstance().getBoolean("RESULT_SCREEN_BACK_INTER", false);
                    if (showAd) {
                        InterstitialAdManager.helper.showInterstitial(resultFragment.requireContext(), new ShowCropperAction(resultFragment));
                    } else {
                        AppUtils.findNavController(resultFragment).popBackStack(R.id.cropperFragment, true);
                    }
                } else {
                    AppUtils.findNavController(resultFragment).popBackStack(R.id.cropperFragment, true);
                }
                MainActivity.Companion.setBackPressCount(MainActivity.Companion.getBackPressCount() + 1);
                break;
            case 6:
                LanvaRoFragment lanvaRoFragment = (LanvaRoFragment) target;
                // Clears the search field's existing text in place rather than replacing it.
                lanvaRoFragment.getBinding().searchInput.getText().clear();
                break;

            default:

                PurchaseFragment purchaseFragment = (PurchaseFragment) target;
                // The purchase screen's follow-up action is passed to the ad helper instead of
                // running directly.
                InterstitialAdManager.helper.showInterstitial(purchaseFragment.requireContext(), new PurchaseAdAction(purchaseFragment));
                break;
        }
    }
}
