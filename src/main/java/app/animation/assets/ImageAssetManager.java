/*
 * Holds the image assets keyed by id, plus the folder their files come from, normalised so that it
 * ends in a slash. Bitmaps are attached to those assets under one lock that every instance shares.
 */
package app.animation.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import app.animation.ImageAsset;
import app.animation.ImageAssetDelegate;
import app.logging.LottieLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the image assets of an animation and the folder their files are read from.
 */
public class ImageAssetManager {

	/**
	 * Static, so bitmap writes from every manager instance are serialized on the same monitor.
	 */
	public static final Object bitmapLock = new Object();
	public final Context context;
	public final String imageFolder;
	public ImageAssetDelegate delegate;

	public ImageAssetManager(Drawable.Callback callback, String imageFolder, ImageAssetDelegate delegate, Map<String, ImageAsset> imageAssets) {
		// For example "images" becomes "images/"; a null or empty folder is kept as it is.
		if (!TextUtils.isEmpty(imageFolder) /* folder is set */ && imageFolder.charAt(imageFolder.length() - 1) /* doesn't end in '/' */ != '/')
			imageFolder += '/';
		this.imageFolder = imageFolder;
		if (!(callback instanceof View)) {
			// Without a view, the supplied asset map and delegate are ignored and an empty map is
			// used instead.
			this.imageAssets = new HashMap<>();
			context = null;
			LottieLogger.warning("LottieDrawable must be inside of a view for images to work.");
			return;
		} else {
			context = ((View) callback).getContext();
		}
		this.imageAssets = imageAssets;
		this.delegate = delegate;
	}

	public final Map<String, ImageAsset> imageAssets;

	public Bitmap putBitmap(String id, Bitmap bitmap) {
		synchronized (bitmapLock) {
			// The id must already be a key in imageAssets; the bitmap is stored on that asset and
			// returned unchanged.
			imageAssets.get(id).bitmap = bitmap;
			return bitmap;
		}
	}
}
