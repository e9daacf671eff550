/*
 * Handles the camera screen's control buttons. Mode 0 opens the purchase screen through the
 * navigation controller, but only while the camera is the current destination. Any other mode
 * flips the capture flash between on and off and swaps the button icon to match.
 */
package app.camera.ui;

import android.view.View;

import androidx.camera.core.ImageCapture;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.example.playground.myapplication.ui.camera.CameraFragment;
import com.multiple.language.translator.dictionary.text.translation.R;

public final class CameraControlClickListener implements View.OnClickListener {

	public final int mode;
	public final CameraFragment fragment;

	/**
	 * @param mode 0 = purchase, 1 = flash toggle
	 */
	public CameraControlClickListener(CameraFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		int mode = this.mode;
		switch (mode) {
			case 0:
				CameraFragment this$0 = fragment;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				NavController navController = AppUtils.findNavController(this$0);
				NavDestination navDestination = navController.getCurrentDestination();
				boolean onCamera = false;
				// The purchase action starts from the camera fragment, so a click arriving while
				// another destination is current is skipped.
				if (navDestination != null && navDestination.getId() == R.id.cameraFragment) {
					onCamera = true;
				}
				if (onCamera) {
					navController.navigate(new ActionOnlyNavDirections(R.id.action_cameraFragment_to_purchaseFragment));
				}
				return;
			default:
				CameraFragment this$1 = fragment;
				Intrinsics.checkNotNullParameter(this$1, "this$0");
				ImageCapture imageCapture = this$1.imageCapture;
				// imageCapture is set up later by the fragment; a click before then throws an
				// uninitialized-property exception naming the field.
				if (imageCapture == null) {
					Intrinsics.throwUninitializedPropertyAccessException("imageCapture");
					throw null;
				}
				// Flash mode 1 is ImageCapture.FLASH_MODE_ON and goes to 2, FLASH_MODE_OFF, with
				// the off icon. Any other mode, including auto (0), goes to on.
				if (imageCapture.getFlashMode() == 1) {
					this$1.getBinding().exchange.setImageResource(R.drawable.flash_off);
					ImageCapture imageCapture2 = this$1.imageCapture;
					if (imageCapture2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("imageCapture");
						throw null;
					}
					imageCapture2.setFlashMode(2);
					return;
				}
				ImageCapture imageCapture3 = this$1.imageCapture;
				if (imageCapture3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("imageCapture");
					throw null;
				}
				imageCapture3.setFlashMode(1);
				this$1.getBinding().exchange.setImageResource(R.drawable.flash_on);
				return;
		}
	}
}
