/*
 * Declares an int constant equal to zero and two abstract no-argument methods.
 */
package com.google.android.exoplayer2.ui;

/** Player control view: hiding and progress updates. */
public abstract class c_2 {
    public static final int m0_2 = 0;

    public abstract void c();

    public abstract void m();
}
