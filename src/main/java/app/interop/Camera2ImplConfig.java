/*
 * Wraps the capture-request options of a config; the builder copies in only the options whose id
 * starts with the camera2 prefix.
 */
package app.interop;

import java.util.HashMap;
import java.util.Map;

import app.core.TemplateType;

/** The camera2 capture-request options of a config. */
public final class Camera2ImplConfig implements TemplateType {
    public static final String PREFIX = "camera2.captureRequest.option.";
    public final Map<Option<?>, Object> values;

    public Camera2ImplConfig(Map<Option<?>, Object> values) {
        this.values = values;
    }

    @Override
    public Map<Option<?>, Object> options() {
        return values;
    }

    public static final class Builder {
        public final Map<Option<?>, Object> values = new HashMap<>();

        public static Builder from(TemplateType config) {
            Builder builder = new Builder();
            for (Map.Entry<Option<?>, Object> entry : config.options().entrySet()) {
                // Filters by id prefix: an option id beginning with camera2.captureRequest.option.
                // is kept, every other option is dropped.
                if (entry.getKey().id.startsWith(PREFIX)) {
                    builder.values.put(entry.getKey(), entry.getValue());
                }
            }
            return builder;
        }

        public Camera2ImplConfig build() {
            // Copies the map, so later builder changes do not alter a config already built.
            return new Camera2ImplConfig(new HashMap<>(values));
        }
    }
}
