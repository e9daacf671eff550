/*
 * Keeps the values a fixed-block seek map reads: data size, sample rate, frame size, average
 * bitrate and the table of contents.
 */
package y7;

public final class BlockFormat {

  /**
   * Byte size of the data, taken from dataSize.
   */
  public final int a;

  // Rate used to convert frame counts to time.
  public final int b;
  // Size of one frame in bytes.
  public final int c;
  /**
   * Average bitrate.
   */
  public final int d;
  /**
   * toc array as passed in.
   */
  public final byte[] e;

  /**
   * frames and flags are taken but not stored; toc is kept by reference, not copied.
   */
  public BlockFormat(
      int frames, int dataSize, int sampleRate, int flags, int frameSize, int averageBitrate, byte[] toc) {
    this.a = dataSize;
    this.b = sampleRate;
    this.c = frameSize;
    this.d = averageBitrate;
    this.e = toc;
  }
}
