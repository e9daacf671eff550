/*
 * Keeps typeface caches, keyed by lookup key and by name, together with the asset manager taken
 * from the hosting view's context and the extension used for font files.
 */
package app.animation.assets;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.common.LookupKey;
import app.logging.LottieLogger;

import java.util.HashMap;
import java.util.Map;

public class FontAssetManager {
	public final LookupKey lockKey = new LookupKey(1);
	public final Map<LookupKey, Typeface> typefacesByKey = new HashMap<>();
	public final Map<String, Typeface> typefacesByName = new HashMap<>();

	public final AssetManager assets;
	public String fontExtension = ".ttf";

	public FontAssetManager(Drawable.Callback callback) {
		// Only a View callback yields a Context; for any other callback assets stays null and a
		// warning is logged, so no font file can be opened from assets.
		if (!(callback instanceof View)) {
			assets = null;
			LottieLogger.warning("LottieDrawable must be inside of a view for images to work.");
			return;
		}
		Context context = ((View) callback).getContext();
		assets = context.getAssets();
	}
}
