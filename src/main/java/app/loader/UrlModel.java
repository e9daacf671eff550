/*
 * A Glide URL built from a string, with no behaviour added.
 */
package app.loader;

import com.bumptech.glide.load.model.GlideUrl;

/** A URL to load from. */
public final class UrlModel extends GlideUrl {
  public UrlModel(String url) {
    super(url);
  }
}
