package app.callback;

/** Completes the take-picture future when the picture is taken. */
public final class f0_2 {
    public final p0.b_2.a_2 completer;

    public f0_2(p0.b_2.a_2 completer) {
        this.completer = completer;
    }
}
