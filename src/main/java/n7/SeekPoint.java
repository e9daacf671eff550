package n7;

/** A seek point: a time and the byte position to read from for it. */
public final class SeekPoint {
  public final long a;
  public final long b;

  public SeekPoint(long timeUs, long position) {
    this.a = timeUs;
    this.b = position;
  }
}
