/*
 * Holds one native component in an atomic reference, empty until set.
 */
package app.crash;

import java.util.concurrent.atomic.AtomicReference;

public class NativeComponentHolder {
    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}
