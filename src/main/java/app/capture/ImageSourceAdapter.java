package app.capture;

import app.core.ImageSource;

/** An image source wrapping another reader. */
public abstract class ImageSourceAdapter implements ImageSource {
}
