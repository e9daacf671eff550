/*
 * Abstract reader that receives its multi-stage CaptureBundle through setCaptureBundle; lock is a
 * final monitor object that subclasses can synchronize on.
 */
package app.callback;

import java.util.concurrent.Executor;

import a0.CaptureBundle;

/** Processes captured images for a multi-stage capture bundle. */
public abstract class ProcessingImageReader {
    public final Object lock = new Object();
    public Executor u;
    public Object t;
    public String p;

    public abstract void setCaptureBundle(CaptureBundle captureBundle);
}
