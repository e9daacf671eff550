package androidx.appcompat.widget;

/** Cancels a future. */
public final class f1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public f1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((oa.a_2) target).cancel(true);
    }
}
