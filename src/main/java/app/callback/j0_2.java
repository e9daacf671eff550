package app.callback;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import a0.h0_2;
import a0.i0_2;
import a0.n0_2;

/** The still-image capture use case. */
public abstract class j0_2 {
    public static Object H;
    public Listeners z_3;
    public final AtomicReference<Object> o = new AtomicReference<>();
    public y0 A;
    public Object w;
    public int v;
    public i0_2 t_3;
    public Session y;
    public n0_2 D;
    public Object C;
    public int n;
    public int p;
    public ExecutorService s;

    /** One picture request: JPEG quality a and rotation b. */
    public static final class g_2 {
        public Integer a;
        public Integer b;
    }

    public interface Listeners {
        void e(Object listener, Executor executor);
    }

    /** The session's repeating capture callbacks. */
    public static final class Session {
        public List<Object> f;
    }

    /** Submits still-capture requests. */
    public interface Control {
        oa.a_2 b(List<i0_2> captureConfigs, int captureMode, int flashType);
    }

    public abstract Object E();

    public abstract h0_2 C(Object defaultBundle);

    public abstract int e();

    public abstract Control b();
}
