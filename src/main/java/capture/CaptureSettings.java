/*
 * An immutable capture request assembled through its Builder. Callers set templateType and
 * useRepeatingSurface directly, append RequestOptions and capture callbacks in order (duplicates
 * kept), then call build. One builder can produce several independent instances.
 */
package capture;

import android.hardware.camera2.CameraCaptureSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import requestoptions.RequestOptions;

/** One capture request: template, options and the callbacks told of its outcome. */
public final class CaptureSettings {
    public final int templateType;
    public final boolean useRepeatingSurface;
    public final List<RequestOptions> options;
    public final List<CameraCaptureSession.CaptureCallback> callbacks;

    CaptureSettings(Builder builder) {
        templateType = builder.templateType;
        useRepeatingSurface = builder.useRepeatingSurface;
        // Copying before wrapping is what isolates a built instance. An unmodifiable view alone
        // would still show options or callbacks added to the builder after build.
        options = Collections.unmodifiableList(new ArrayList<>(builder.options));
        callbacks = Collections.unmodifiableList(new ArrayList<>(builder.callbacks));
    }

    public static final class Builder {
        public int templateType;
        public boolean useRepeatingSurface;
        final List<RequestOptions> options = new ArrayList<>();
        final List<CameraCaptureSession.CaptureCallback> callbacks = new ArrayList<>();

        public void addImplementationOptions(RequestOptions requestOptions) {
            options.add(requestOptions);
        }

        public void addCaptureCallback(CameraCaptureSession.CaptureCallback callback) {
            callbacks.add(callback);
        }

        public CaptureSettings build() {
            return new CaptureSettings(this);
        }
    }
}
