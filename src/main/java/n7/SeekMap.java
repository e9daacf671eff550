package n7;

/** Seek map: whether a stream can seek, its duration and the points to seek to for a time. */
public interface SeekMap {
  boolean c();

  long g();

  SeekPoints f(long timeUs);

  /** One or two seek points bracketing a time; b is a when there is only one. */
  final class SeekPoints {
    public final SeekPoint a;
    public final SeekPoint b;

    public SeekPoints(SeekPoint point) {
      this(point, point);
    }

    public SeekPoints(SeekPoint first, SeekPoint second) {
      this.a = first;
      this.b = second;
    }
  }
}
