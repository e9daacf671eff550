/*
 * A checked exception that carries a decoder failure message to callers.
 */
package media.decoder;

/** A decoder failure. */
public class DecoderException extends Exception {
  public DecoderException(String message) {
    super(message);
  }
}
