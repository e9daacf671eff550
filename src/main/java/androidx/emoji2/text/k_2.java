package androidx.emoji2.text;

import java.nio.ByteBuffer;

/** Reads the emoji metadata table from a font file. */
public final class k_2 {
    public static Object a(ByteBuffer buffer) {
        return buffer.duplicate();
    }
}
