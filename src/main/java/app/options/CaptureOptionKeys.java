/*
 * Declares the option keys under which a use case stores a camera2 capture template type and a
 * CameraCaptureSession.CaptureCallback; each key pairs a string id with the type of value it
 * holds.
 */
package app.options;

import android.hardware.camera2.CameraCaptureSession;

import app.core.TemplateType;

/** Keys of the camera2 options a use case may carry. */
public final class CaptureOptionKeys {
    public static final TemplateType.Option<Integer> TEMPLATE_ID = new TemplateType.Option<>("camera2.captureRequest.templateType");
    public static final TemplateType.Option<CameraCaptureSession.CaptureCallback> CALLBACK_OPTION = new TemplateType.Option<>("camera2.cameraCaptureSession.captureCallback");
}
