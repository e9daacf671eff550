package com.google.android.exoplayer2.ui;

/** Player controls that can be shown or hidden. */
public abstract class b_2 {
    public static final int N = 0;

    public abstract void g(boolean animate);
}
