/*
 * Describes one capture request as a final set of surfaces, options, template type, callbacks, a
 * repeating-surface flag, tags and a result object. Builder gathers the mutable parts first:
 * options are copied into a MutableOptionsBundle and callbacks into a list. A Configurer lets a
 * use case fill a builder from its own UseCaseConfig, and INTEGER_OPTION is the rotation key.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** What one capture request is made of: surfaces, options, template and callbacks. */
public final class CaptureConfig {
    /**
     * Option does not override equals, so options match as map keys by identity, and this one
     * shared instance must be used both to write and to read the rotation.
     */
    public static final TemplateType.Option<Integer> INTEGER_OPTION = new TemplateType.Option<>("camerax.core.captureConfig.rotation");

    /**
     * The lists are stored as passed, so later changes the caller makes to them show up here.
     */
    public final List<?> surfaces;
    public final TemplateType implementationOptions;
    public final int templateType;
    public final List<CameraCaptureCallback> cameraCaptureCallbacks;
    public final boolean useRepeatingSurface;
    public final OptionMap tagBundle;
    public final Object cameraCaptureResult;

    public CaptureConfig(List<?> surfaces, TemplateType implementationOptions, int templateType,
            List<CameraCaptureCallback> cameraCaptureCallbacks, boolean useRepeatingSurface,
            OptionMap tagBundle, Object cameraCaptureResult) {
        this.surfaces = surfaces;
        this.implementationOptions = implementationOptions;
        this.templateType = templateType;
        this.cameraCaptureCallbacks = cameraCaptureCallbacks;
        this.useRepeatingSurface = useRepeatingSurface;
        this.tagBundle = tagBundle;
        this.cameraCaptureResult = cameraCaptureResult;
    }

    /** Fills a builder from a use case's options. */
    public interface Configurer {
        void configureCapture(UseCaseConfig<?> useCaseConfig, Builder builder);
    }

    public static final class Builder {
        public MutableOptionsBundle templateOptions = MutableOptionsBundle.create();
        /**
         * Starts at -1 until a caller sets a template.
         */
        public int templateId = -1;
        /**
         * Keeps insertion order and duplicates, so a callback added twice appears twice.
         */
        public final List<CameraCaptureCallback> callbacks = new ArrayList<>();

        /**
         * Appends in the collection's iteration order; a null collection throws
         * NullPointerException.
         */
        public void addAllCameraCaptureCallbacks(Collection<CameraCaptureCallback> cameraCaptureCallbacks) {
            callbacks.addAll(cameraCaptureCallbacks);
        }

        public void addCameraCaptureCallback(CameraCaptureCallback callback) {
            callbacks.add(callback);
        }

        public void addImplementationOptions(TemplateType options) {
            // Copies the entries into templateOptions, so later changes to options do not reach
            // the builder. A key already present takes the new value: putting rotation 0 and then
            // rotation 90 leaves 90.
            templateOptions.values.putAll(options.options());
        }
    }
}
