/*
 * Serves only as a namespace, nesting a request type whose Callback interface declares no methods.
 */
package camera;

public final class ImageCapturer {
    public static final class Request {
        public interface Callback {
        }
    }
}
