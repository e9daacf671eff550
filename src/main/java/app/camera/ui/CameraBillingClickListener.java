/*
 * Handles two kinds of click on the camera screen. In mode 0 the gallery opens when the user is
 * subscribed or has no recorded uses yet; otherwise a free-limit dialog offers buying or watching
 * an ad. Any other mode navigates onward, but only from the camera destination. The subscription
 * flag comes from app preferences and the usage count from shared app state, which the gallery
 * result callback raises after each decoded pick.
 */
package app.camera.ui;

import android.content.Context;
import android.view.View;

import app.adlisteners.AdClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.listeners.HandlerClickListener;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.example.playground.myapplication.ui.camera.CameraFragment;
import com.multiple.language.translator.dictionary.text.translation.R;

import app.state.AppState;

import id.AppPreferences;

public final class CameraBillingClickListener implements View.OnClickListener {

	public final int mode;
	public final CameraFragment fragment;

	public CameraBillingClickListener(CameraFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View it) {
		int mode = this.mode;
		switch (mode) {
			case 0:// billing
				CameraFragment this$0 = fragment;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				AppPreferences prefManager = (AppPreferences) AppPreferences.getInstance();

				// Subscribers skip the usage check entirely.
				if (prefManager.getBoolean("isSubscribed", false)) {// user is subscribed
					this$0.openGallery();
				}

				else if (AppState.usageCount < 1) {
					// With usageCount at 0 the pick goes through; once it reaches 1 the dialog is
					// shown instead.
					this$0.openGallery();
				}

				else {
					// The dialog needs an attached fragment; if there is no context the click does
					// nothing.
					if (this$0.getContext() != null) {
						Context context = this$0.requireContext();
						Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
						FreeLimitHandler eventHandler = new FreeLimitHandler(this$0);
						MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog);
						String message = context.getResources().getString(R.string.free_limit_reached);
						b = b.setTitle(message);

						String s1 = context.getResources().getString(R.string.free_turn);
						b.setMessage(s1);

						String str2 = context.getResources().getString(R.string.buy_pro);
						// Both buttons share one FreeLimitHandler: the positive button calls it
						// through a HandlerClickListener in mode 1, the negative one through an
						// AdClickListener.
						b.setPositiveButton(str2, new HandlerClickListener(eventHandler, 1));

						String str3 = context.getResources().getString(R.string.watch_ad);
						b.setNegativeButton(str3, new AdClickListener(eventHandler));

						b.show();
					}
				}
				return;
			default:
				CameraFragment this$1 = fragment;
				Intrinsics.checkNotNullParameter(this$1, "this$0");
				NavController navController = AppUtils.findNavController(this$1);
				NavDestination navDestination = navController.getCurrentDestination();
				boolean onCamera = false;
				// Navigating with this action only makes sense from the camera fragment, so a
				// second tap after the controller has already moved on is ignored.
				if (navDestination != null && navDestination.getId() == R.id.cameraFragment) {
					onCamera = true;
				}
				if (onCamera) {
					navController.navigate(new CameraNavDirections(1));
				}
				return;
		}
	}
}
