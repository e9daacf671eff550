package app.image.decode;

import android.graphics.drawable.Drawable;

import app.load.Options;
import app.load.ResourceDecoder;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link ResourceDecoder} that wraps an already loaded {@link Drawable} in a resource.
 */
public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

	/**
	 * Accepts every source. A null source is handled in decode instead.
	 */
	@Override
	public boolean handles(Drawable source, Options options) throws IOException {
		return true;
	}

	@Override
	public Resource<Drawable> decode(Drawable source, int width, int height,
			Options options) throws IOException {
		// A null source yields no resource. Anything else is wrapped as type 0.
		return source != null ? new TypedDrawableResource(source, 0) : null;
	}
}
