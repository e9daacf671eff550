/*
 * Asks the camera fragment to take a photo on every click of its view.
 */
package app.listeners;

import android.view.View;

import com.example.playground.myapplication.ui.camera.CameraFragment;

/** The camera's shutter button: takes the picture. */
public final class TranslateClickListener implements View.OnClickListener {
    public final CameraFragment fragment;
    public final int type;

    public TranslateClickListener(CameraFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        fragment.takePhoto();
    }
}
