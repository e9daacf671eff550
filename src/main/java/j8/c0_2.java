package j8;

import i7.Format;

/** A track group: its length and formats. */
public class c0_2 {
    public int a;
    public Format[] d;
}
