package n7;

/** A seek point: a time and the byte position to read from for it. */
public final class v_2 {
  public final long a;
  public final long b;

  public v_2(long timeUs, long position) {
    this.a = timeUs;
    this.b = position;
  }
}
