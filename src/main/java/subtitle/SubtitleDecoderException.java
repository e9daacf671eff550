/*
 * Passes its message to DecoderException, typing the failures a subtitle decoder reports.
 */
package subtitle;

import media.decoder.DecoderException;

/** A subtitle decoder failure. */
public class SubtitleDecoderException extends DecoderException {
  public SubtitleDecoderException(String message) {
    super(message);
  }
}
