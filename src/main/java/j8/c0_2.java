package j8;

import i7.o0_2;

/** A track group: its length and formats. */
public class c0_2 {
    public int a;
    public o0_2[] d;
}
