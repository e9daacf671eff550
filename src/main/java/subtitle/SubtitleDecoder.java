/*
 * Adds a playback position to the generic decoder and fixes its buffer and error types.
 */
package subtitle;

import media.decoder.Decoder;

/** Decodes subtitle samples into subtitles, up to the current playback position. */
public interface SubtitleDecoder extends Decoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> {
  void setPositionUs(long positionUs);
}
