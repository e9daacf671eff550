/*
 * Holds the auto-focus completion callbacks, null until assigned.
 */
package app.bridge;

import app.concurrent.CaptureSession;

/** Auto-focus state: the completer waiting for the AF mode to take effect. */
public class AutoFocusControl {
    public CaptureSession.CaptureCallbacks<Void> afCompleter;
}
