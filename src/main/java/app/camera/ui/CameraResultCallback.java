/*
 * Receives the gallery pick result and the language updates for the camera fragment. On an OK
 * result with a URI, it decodes the image into a bitmap, publishes it through the shared image
 * holder, counts one use in app state and navigates on from the camera destination. The language
 * observer only updates the label text. Any exception from decoding, including checked I/O ones,
 * is rethrown unchanged through sneakyThrow.
 */
package app.camera.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import androidx.navigation.NavController;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.example.playground.myapplication.data.Language;
import com.example.playground.myapplication.ui.camera.CameraFragment;
import com.multiple.language.translator.dictionary.text.translation.R;

import app.state.AppState;
import holder.ImageHolder;

import java.io.InputStream;
import java.util.Objects;

public final class CameraResultCallback implements ActivityResultCallback<androidx.activity.result.ActivityResult>, Observer<Object> {
	public final CameraFragment fragment;

	public CameraResultCallback(CameraFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onActivityResult(androidx.activity.result.ActivityResult p0) {
		try {
			CameraFragment this$0 = this.fragment;
			androidx.activity.result.ActivityResult result = p0;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			// -1 is Activity.RESULT_OK; cancelled picks and results without a data URI are
			// ignored.
			if (result.getResultCode() == -1) {
				Intent data = result.getData();
				Uri selectedImageUri = data != null ? data.getData() : null;
				if (selectedImageUri != null) {
					PickerViewModel viewModel = this$0.getPickerViewModel();
					Context context = this$0.requireContext();
					Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
					Objects.requireNonNull(viewModel);
					Bitmap bitmap;
					// Below API 29 the MediaStore helper decodes the URI. From 29 on, the stream
					// is opened from the content resolver and decoded directly, and a null stream
					// yields a null bitmap.
					if (Build.VERSION.SDK_INT < 29) {
						bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(),
								selectedImageUri);
					} else {
						InputStream inputStream = context.getContentResolver().openInputStream(selectedImageUri);
						if (inputStream == null) {
							bitmap = null;
						} else {
							bitmap = BitmapFactory.decodeStream(inputStream);
							inputStream.close();
						}
					}

					// The holder is written even when decoding failed, so a null bitmap replaces
					// any earlier image.
					ImageHolder.bitmap = bitmap;
					if (bitmap != null) {
						// Only successful decodes count toward the limit that the billing click
						// listener checks.
						AppState.usageCount++;
						NavController navController = AppUtils.findNavController(this$0);
						this$0.runIfAtDestination(navController, R.id.cameraFragment, CameraRoutes.imagePicked);
					} else {
						String message = "Please select a valid image";
						// Duration 0 is Toast.LENGTH_SHORT.
						Toast.makeText((this$0.requireContext()), message, 0).show();
					}
				}
			}
		} catch (Throwable thrown) {
			// sneakyThrow never returns; the original throwable propagates as is, checked or not.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void onChanged(Object p0) {

		CameraFragment this$0 = this.fragment;
		// The observed value must be a Language; anything else throws ClassCastException.
		Language language = (Language) p0;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		TextView languageView = this$0.getBinding().languageText;
		languageView.setText((CharSequence) language.getLangName());
		language.getLangCode();
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased at run time, so this cast performs no check and the throwable leaves
		// unchanged.
		throw (T) thrown;
	}
}
