/*
 * Serves as a namespace for one callback interface that receives failures only.
 */
package common;

/** Failure listeners. */
public final class Listeners {
    public interface ResultListener {
        void onFailure(Exception e);
    }
}
