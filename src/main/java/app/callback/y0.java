package app.callback;

import java.util.concurrent.Executor;

import a0.CaptureBundle;

/** Processes captured images for a multi-stage capture bundle. */
public abstract class y0 {
    public final Object a = new Object();
    public Executor u;
    public Object t;
    public String p;

    public abstract void j(CaptureBundle captureBundle);
}
