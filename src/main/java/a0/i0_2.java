package a0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One capture request: template c, options b. */
public class i0_2 {
    public static final m0.a_2<Integer> h = new m0.a_2<>("camerax.core.captureConfig.jpegQuality");
    public static final m0.a_2<Integer> i = new m0.a_2<>("camerax.core.captureConfig.rotation");
    public final int c;
    public final m0 b;
    public final List<n0_2> surfaces;
    public final List<Object> callbacks;
    public final Map<String, Object> tags;

    public i0_2(int c, m0 b, List<n0_2> surfaces, List<Object> callbacks, Map<String, Object> tags) {
        this.c = c;
        this.b = b;
        this.surfaces = surfaces;
        this.callbacks = callbacks;
        this.tags = tags;
    }

    /** Request tags by name. */
    public static final class Tags {
        public final Map<String, Object> a = new HashMap<>();
    }

    /** Builds a capture request. */
    public static final class a_2 {
        public int c = -1;
        public m0 b = new j1_2();
        public final Set<n0_2> a = new LinkedHashSet<>();
        public final Tags f = new Tags();
        public final List<Object> callbacks = new ArrayList<>();

        /** Adds the options. */
        public void c(m0 options) {
            if (options instanceof j1_2) {
                ((j1_2) b).values.putAll(((j1_2) options).values);
            }
        }

        /** Adds the callbacks. */
        public void a(List<?> cameraCaptureCallbacks) {
            callbacks.addAll(cameraCaptureCallbacks);
        }

        /** Adds one callback. */
        public void b(Object cameraCaptureCallback) {
            callbacks.add(cameraCaptureCallback);
        }

        public i0_2 d() {
            return new i0_2(c, b, new ArrayList<>(a), new ArrayList<>(callbacks), new HashMap<>(f.a));
        }
    }
}
