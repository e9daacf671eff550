package i7;

/** A media format: q is the width and r the height in pixels, -1 when unknown. */
public final class Format {
  public final int q;
  public final int r;

  public Format(int width, int height) {
    this.q = width;
    this.r = height;
  }
}
