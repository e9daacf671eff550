/*
 * Handles the two choices of the free-limit dialog for the CameraFragment given at construction:
 * buyPro navigates to the purchase screen, and watchAd hands off to the fragment's rewarded-ad
 * dialog.
 */
package app.camera.ui;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.util2.AppUtils;

import com.example.playground.myapplication.ui.camera.CameraFragment;
import com.multiple.language.translator.dictionary.text.translation.R;

/** The two answers of the free-limit dialog: buy the subscription, or watch an ad for a free turn. */
public final class FreeLimitHandler {
	public final CameraFragment fragment;

	public FreeLimitHandler(CameraFragment fragment) {
		this.fragment = fragment;
	}

	public void buyPro() {
		NavController navController = AppUtils.findNavController(fragment);
		NavDestination destination = navController.getCurrentDestination();
		// Navigates only while the camera screen is current, because the action is defined from
		// cameraFragment and NavController throws IllegalArgumentException when it is fired from
		// another destination; a null destination also skips it.
		if (destination != null && destination.getId() == R.id.cameraFragment) {
			navController.navigate(R.id.action_cameraFragment_to_purchaseFragment);
		}
	}

	public void watchAd() {
		CameraFragment.Companion.showRewardedAdDialog(fragment);
	}
}
