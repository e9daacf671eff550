/*
 * Holds one cue's text; as a CharSequence it can carry styling spans.
 */
package subtitle;

/** One piece of subtitle text. */
public final class Cue {
  public final CharSequence text;

  public Cue(CharSequence text) {
    this.text = text;
  }
}
