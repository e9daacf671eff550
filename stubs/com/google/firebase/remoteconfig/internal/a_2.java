// Stand-in for Firebase Remote Config's internal fetch handler (obfuscated names kept), with the members that the app's dispatch code reads.
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    /** Back-off steps between failed fetches; none, as no fetch is made here. */
    public static final int[] k = {};

    /** Fetch metadata. */
    public final b_2 h;

    public a_2(b_2 metadata) {
        this.h = metadata;
    }

    /** A fetch response. */
    public static final class a_3 {}
}
