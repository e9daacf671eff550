/*
 * Navigation directions from the camera screen to the language picker: getActionId selects the
 * graph action, and getArguments packs langType under the key lang_type.
 */
package app.camera.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.multiple.language.translator.dictionary.text.translation.R;

/** Camera to the language picker; langType 0 picks the source language, 1 the target. */
public final class CameraNavDirections implements NavDirections {
	public final int langType;

	public CameraNavDirections(int langType) {
		this.langType = langType;
	}

	@Override
	public int getActionId() {
		return R.id.action_cameraFragment_to_languageFragment;
	}

	@Override
	public Bundle getArguments() {
		// Builds a fresh Bundle on every call; langType is stored unchecked, so values other than
		// 0 or 1 pass through as they are.
		Bundle bundle = new Bundle();
		bundle.putInt("lang_type", langType);
		return bundle;
	}
}
