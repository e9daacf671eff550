/*
 * Holds one animation image, whose bitmap field is null until assigned.
 */
package app.animation;

import android.graphics.Bitmap;

/** One image of an animation; bitmap is set once it is loaded. */
public final class ImageAsset {
  public Bitmap bitmap;
}
