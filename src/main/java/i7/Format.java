/*
 * Immutable pair of pixel dimensions; both values are fixed when constructed.
 */
package i7;

/** A media format: its width and height in pixels, -1 when unknown. */
public final class Format {
  public final int width;
  public final int height;

  public Format(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
