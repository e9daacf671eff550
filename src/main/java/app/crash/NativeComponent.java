package app.crash;

/** The native crash handler component, once it is available. */
public interface NativeComponent {
}
