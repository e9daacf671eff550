/*
 * An immutable pair that SeekMap.SeekPoints uses to link a time to a byte offset.
 */
package n7;

/** A seek point: a time and the byte position to read from for it. */
public final class SeekPoint {
  public final long timeUs;
  public final long position;

  public SeekPoint(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }
}
