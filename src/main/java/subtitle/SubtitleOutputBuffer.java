/*
 * Holds a decoded subtitle with its time and subsample offset until release hands the buffer back
 * to the decoder.
 */
package subtitle;

import media.decoder.OutputBuffer;

/** Output buffer of a subtitle decoder, holding the subtitle decoded for timeUs. */
public abstract class SubtitleOutputBuffer extends OutputBuffer {
  public Subtitle subtitle;
  public long subsampleOffsetUs;

  public void setContent(long timeUs, Subtitle subtitle, long subsampleOffsetUs) {
    this.timeUs = timeUs;
    this.subtitle = subtitle;
    this.subsampleOffsetUs = subsampleOffsetUs;
  }

  /** Gives this buffer back to its decoder. */
  public abstract void release();

  @Override
  public void clear() {
    // Resets flags and drops the subtitle reference; timeUs and subsampleOffsetUs keep their old
    // values until the next setContent.
    flags = 0;
    subtitle = null;
  }
}
