/*
 * Holds a capture failure's reason code and offers a null check that throws NullPointerException
 * naming the parameter.
 */
package app.failure;

/** Why a capture failed. */
public class CameraFailure {
    public final int reason;

    public CameraFailure(int reason) {
        this.reason = reason;
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
