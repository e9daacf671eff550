/*
 * Maps times to byte positions in a stream of equal-size frames that starts at a fixed offset. The
 * constructor counts the whole frames in the byte span and derives the duration from that count.
 * getSeekPoints turns a time into a frame index, clamps it to the stored frames, and returns that
 * frame's start. When the time falls between that frame and the next, it returns the next frame's
 * start as well.
 */
package y7;

import a9.MediaUtil;

import n7.SeekMap;
import n7.SeekPoint;

/**
 * Seek map over fixed-size frames lying between a start and an end position.
 */
public final class FixedBlockSeekMap implements SeekMap {
  public final BlockFormat a;
  public final int b;
  public final long c;
  public final long d;
  public final long e;

  public FixedBlockSeekMap(BlockFormat xingHeader, int frameDuration, long dataStart, long dataEnd) {
    this.a = xingHeader;
    this.b = frameDuration;
    this.c = dataStart;
    // Integer division drops a trailing partial frame, and frameSize must be nonzero. Example:
    // 10000 bytes of 400-byte frames give 25.
    this.d = (dataEnd - dataStart) / xingHeader.c;

    // The duration is the time at frame d, the end of the last whole frame, so d must already be
    // set.
    this.e = a(d);
  }

  public final long a(long frame) {
    // Example: frame 10, b 1152, rate 44100 gives 11520000000/44100, about 261224 us.
    return MediaUtil.scaleLargeTimestamp(frame * this.b, 1000000L, a.b);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return e;
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    // Truncating division. Example: timeUs 300000, rate 44100 and b 1152 give 13230000000 /
    // 1152000000 = 11.
    long unboundedFrameIndex = timeUs * a.b / (1000000L * b);
    // Clamped to the range from the first to the last frame.
    long frameIndex = MediaUtil.constrainValue(unboundedFrameIndex, 0L, d - 1L);

    // Example: frame 11, frame size 400 and data start 1000 give byte 5400.
    long seekPosition = frameIndex * a.c + c;
    long timeUs1 = a(frameIndex);
    SeekPoint seekPoints = new SeekPoint(timeUs1, seekPosition);
    // Gives one point when exact or at the last frame, otherwise the pair that brackets timeUs.
    if (timeUs1 >= timeUs || frameIndex == d - 1L) {
      return new SeekMap.SeekPoints(seekPoints);
    } else {
      // The next frame starts one frame size further on.
      long secondSeekPosition = (frameIndex + 1L) * a.c + c;
      long timeUs2 = a(frameIndex + 1L);
      SeekPoint secondSeekPoints = new SeekPoint(timeUs2, secondSeekPosition);
      return new SeekMap.SeekPoints(seekPoints, secondSeekPoints);
    }
  }

}
