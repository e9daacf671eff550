/*
 * Abstract still-capture use case that keeps its state in public fields shared with collaborators.
 * A picture request carries JPEG quality and rotation as boxed Integers, and listeners register
 * together with an executor through Listeners.e. Submission goes through the Control returned by
 * b, which takes a list of CaptureConfigs along with one capture mode and one flash type. C turns
 * a default bundle into the CaptureBundle that a subclass uses.
 */
package app.callback;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import a0.CaptureBundle;
import a0.CaptureConfig;
import a0.DeferrableSurface;

/** The still-image capture use case. */
public abstract class ImageCaptureUseCase {
    public static Object H;
    public Listeners z_3;
    /**
     * An AtomicReference, so the held value can be swapped from any thread without locking; it
     * starts out holding null.
     */
    public final AtomicReference<Object> o = new AtomicReference<>();
    public ProcessingImageReader A;
    public Object w;
    public int v;
    public CaptureConfig t_3;
    public Session y;
    public DeferrableSurface D;
    public Object C;
    public int n;
    public int p;
    public ExecutorService s;

    /** One picture request: JPEG quality a and rotation b. */
    public static final class ImageCaptureRequest {
        /**
         * Boxed Integers stay null until they are set, so readers must check for null before
         * unboxing.
         */
        public Integer a;
        public Integer b;
    }

    public interface Listeners {
        /**
         * Each listener is registered together with an executor, passed in the same call.
         */
        void e(Object listener, Executor executor);
    }

    /** The session's repeating capture callbacks. */
    public static final class Session {
        public List<Object> f;
    }

    /** Submits still-capture requests. */
    public interface Control {
        /**
         * Every CaptureConfig in the list shares the single captureMode and flashType passed with
         * it.
         */
        oa.ListenableResult b(List<CaptureConfig> captureConfigs, int captureMode, int flashType);
    }

    public abstract Object E();

    public abstract CaptureBundle C(Object defaultBundle);

    public abstract int e();

    public abstract Control b();
}
