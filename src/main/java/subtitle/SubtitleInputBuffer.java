/*
 * Only fixes the superclass constructor argument for subtitle input.
 */
package subtitle;

import media.decoder.DecoderInputBuffer;

/** Input buffer of a subtitle decoder; its data grows on the heap. */
public class SubtitleInputBuffer extends DecoderInputBuffer {
  public SubtitleInputBuffer() {
    super(1);
  }
}
