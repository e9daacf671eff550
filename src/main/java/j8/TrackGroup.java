/*
 * Plain mutable holder; length and formats are public and set independently.
 */
package j8;

import i7.Format;

/** A track group: its length and formats. */
public class TrackGroup {
    public int length;
    public Format[] formats;
}
