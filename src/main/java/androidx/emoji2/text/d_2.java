package androidx.emoji2.text;

/** Emoji compat. */
public final class d_2 {
    /** Told when metadata loading finishes or fails. */
    public interface h_2 {
        void a(Throwable error);

        void b(l_2 metadata);
    }
}
