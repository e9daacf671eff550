/*
 * Fills a capture configuration builder from a use case's settings: it starts from the use case's
 * base capture configuration when one exists, then adds the template id, a camera2 session
 * callback and the camera2 implementation options. The configurer keeps no per-call state, so the
 * single shared instance can serve every use case.
 */
package app.bridge;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import app.core.CameraCaptureCallback;
import app.core.CaptureConfig;
import app.core.MutableConfig;
import app.core.MutableOptionsBundle;
import app.core.OptionMap;
import app.core.OptionMapSource;
import app.core.TemplateType;
import app.core.UseCaseConfig;
import app.interop.Camera2ImplConfig;
import app.options.CaptureOptionKeys;

public class CaptureRequestConfigurer implements CaptureConfig.Configurer {
    public static final CaptureRequestConfigurer INSTANCE = new CaptureRequestConfigurer();

    @Override
    public void configureCapture(
            UseCaseConfig<?> useCaseConfig, CaptureConfig.Builder captureConfigBuilder) {
        // Passing null as the default means a use case without a base capture configuration keeps
        // the template at -1 and the template options empty.
        CaptureConfig baseCaptureConfig = useCaseConfig.getCaptureConfig(null);
        TemplateType config = MutableConfig.EMPTY;
        TemplateType.Option<Integer> integerOption = CaptureConfig.INTEGER_OPTION;
        HashSet set = new HashSet<>();
        MutableOptionsBundle optionsBundle = MutableOptionsBundle.create();
        ArrayList<CameraCaptureCallback> callbacks = new ArrayList<>();
        OptionMap sourceMap = OptionMapSource.create();
        ArrayList surfaces = new ArrayList<>(set);
        MutableConfig mutableConfig = MutableConfig.from(optionsBundle);
        OptionMap emptyMap = OptionMap.EMPTY;
        ArrayMap<String, Object> map = new ArrayMap<>();
        for (String key : sourceMap.keys()) {
            map.put(key, sourceMap.get(key));
        }
        OptionMap optionMap = new OptionMap(map);
        int template = -1;
        new CaptureConfig(surfaces, mutableConfig, -1, callbacks, false, optionMap, null);

        if (baseCaptureConfig != null) {
            template = baseCaptureConfig.templateType;
            captureConfigBuilder.addAllCameraCaptureCallbacks(baseCaptureConfig.cameraCaptureCallbacks);
            config = baseCaptureConfig.implementationOptions;
        }

        Objects.requireNonNull(captureConfigBuilder);
        captureConfigBuilder.templateOptions =
                MutableOptionsBundle.from(config);
        Object templateKey = CaptureOptionKeys.TEMPLATE_ID;
        // The use case's own template id wins, and the base template is the fallback. For example,
        // base template 1 with no option gives 1, and if neither is set the id is -1.
        captureConfigBuilder.templateId =
                useCaseConfig.retrieveOption(CaptureOptionKeys.TEMPLATE_ID, template).intValue();

        CaptureCallbackHolder callbackHolder = new CaptureCallbackHolder();
        // When the use case sets no camera2 callback, a fresh CaptureCallbackHolder stands in, so
        // the builder gains exactly one adapter on every call.
        CameraCaptureSession.CaptureCallback callback =
                useCaseConfig.retrieveOption(CaptureOptionKeys.CALLBACK_OPTION, callbackHolder);
        captureConfigBuilder.addCameraCaptureCallback(new CaptureCallbackAdapter(callback));

        captureConfigBuilder.addImplementationOptions(
                Camera2ImplConfig.Builder.from(useCaseConfig).build());
    }
}
