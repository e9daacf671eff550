package androidx.camera.lifecycle;

import com.google.common.util.concurrent.ListenableFuture;

/** Camera provider state: its lock and the future of the previous shutdown. */
public class CameraProviderState {
    public final Object a = new Object();
    public ListenableFuture<Object> c;
}
