/*
 * Lives in the cropper package so outside code can reach onPickImageResult; the uri is passed
 * through unchecked.
 */
package com.canhub.cropper;

import android.net.Uri;

/** Hands a picked image to the crop activity's own handler, which is visible in this package only. */
public final class PickedImage {
    public static void deliver(CropImageActivity activity, Uri uri) {
        activity.onPickImageResult(uri);
    }
}
