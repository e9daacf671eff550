/*
 * Describes how a stream maps times to byte positions for seeking. SeekPoints pairs the points
 * around a requested time.
 */
package n7;

/** Seek map: whether a stream can seek, its duration and the points to seek to for a time. */
public interface SeekMap {
  boolean isSeekable();

  long getDurationUs();

  SeekPoints getSeekPoints(long timeUs);

  /** One or two seek points bracketing a time; second is first when there is only one. */
  final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint point) {
      // The single-point form stores the same object in both fields, so first and second are the
      // same reference.
      this(point, point);
    }

    public SeekPoints(SeekPoint first, SeekPoint second) {
      this.first = first;
      this.second = second;
    }
  }
}
