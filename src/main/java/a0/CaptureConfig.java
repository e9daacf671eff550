/*
 * Describes one capture request and builds it step by step. A Builder gathers the template type,
 * options, surfaces, callbacks and tags, and build() freezes them into a CaptureConfig. Surfaces,
 * callbacks and tags are copied into new collections at build time, so later builder changes don't
 * reach a built config. The options object is handed over as it is, so options added after build()
 * also show up in configs already built. JPEG quality and rotation are option keys that go into
 * those options.
 */
package a0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One capture request: its template type and options. */
public class CaptureConfig {
    public static final Config.Option<Integer> OPTION_JPEG_QUALITY = new Config.Option<>("camerax.core.captureConfig.jpegQuality");
    public static final Config.Option<Integer> OPTION_ROTATION = new Config.Option<>("camerax.core.captureConfig.rotation");
    public final int templateType;
    public final Config implementationOptions;
    public final List<DeferrableSurface> surfaces;
    public final List<Object> callbacks;
    public final Map<String, Object> tags;

    public CaptureConfig(int templateType, Config implementationOptions, List<DeferrableSurface> surfaces, List<Object> callbacks, Map<String, Object> tags) {
        this.templateType = templateType;
        this.implementationOptions = implementationOptions;
        this.surfaces = surfaces;
        this.callbacks = callbacks;
        this.tags = tags;
    }

    /** Request tags by name. */
    public static final class Tags {
        public final Map<String, Object> map = new HashMap<>();
    }

    /** Builds a capture request. */
    public static final class Builder {
        /**
         * -1 stays the template type until a caller sets one.
         */
        public int templateType = -1;
        /**
         * addImplementationOptions casts this field to MutableOptionsBundle, so replacing it with
         * another Config makes that cast throw.
         */
        public Config implementationOptions = new MutableOptionsBundle();
        /**
         * A LinkedHashSet keeps surfaces in the order they were added and drops a surface added
         * twice.
         */
        public final Set<DeferrableSurface> surfaces = new LinkedHashSet<>();
        public final Tags tags = new Tags();
        public final List<Object> callbacks = new ArrayList<>();

        /** Adds the options. */
        public void addImplementationOptions(Config options) {
            // Only a MutableOptionsBundle's values are merged; any other Config is ignored. Keys
            // already present are overwritten by the incoming values.
            if (options instanceof MutableOptionsBundle) {
                ((MutableOptionsBundle) implementationOptions).values.putAll(((MutableOptionsBundle) options).values);
            }
        }

        /** Adds the callbacks. */
        public void addAllCameraCaptureCallbacks(List<?> cameraCaptureCallbacks) {
            callbacks.addAll(cameraCaptureCallbacks);
        }

        /** Adds one callback. */
        public void addCameraCaptureCallback(Object cameraCaptureCallback) {
            callbacks.add(cameraCaptureCallback);
        }

        public CaptureConfig build() {
            // The surface set becomes a list in insertion order, and the tag map is copied.
            return new CaptureConfig(templateType, implementationOptions, new ArrayList<>(surfaces), new ArrayList<>(callbacks), new HashMap<>(tags.map));
        }
    }
}
