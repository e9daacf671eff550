package a0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One capture request: template c, options b. */
public class CaptureConfig {
    public static final Config.Option<Integer> h = new Config.Option<>("camerax.core.captureConfig.jpegQuality");
    public static final Config.Option<Integer> i = new Config.Option<>("camerax.core.captureConfig.rotation");
    public final int c;
    public final Config b;
    public final List<DeferrableSurface> surfaces;
    public final List<Object> callbacks;
    public final Map<String, Object> tags;

    public CaptureConfig(int c, Config b, List<DeferrableSurface> surfaces, List<Object> callbacks, Map<String, Object> tags) {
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
    public static final class Builder {
        public int c = -1;
        public Config b = new MutableOptionsBundle();
        public final Set<DeferrableSurface> a = new LinkedHashSet<>();
        public final Tags f = new Tags();
        public final List<Object> callbacks = new ArrayList<>();

        /** Adds the options. */
        public void c(Config options) {
            if (options instanceof MutableOptionsBundle) {
                ((MutableOptionsBundle) b).values.putAll(((MutableOptionsBundle) options).values);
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

        public CaptureConfig d() {
            return new CaptureConfig(c, b, new ArrayList<>(a), new ArrayList<>(callbacks), new HashMap<>(f.a));
        }
    }
}
