/*
 * Implementations get the context as a plain Object, so they must check or cast its type
 * themselves.
 */
package callback;

/** Reads a version string from a context. */
public interface StatusCallback {
    String getTargetSdkVersion(Object context);
}
