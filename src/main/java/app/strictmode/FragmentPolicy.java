/*
 * A single shared policy instance, created eagerly when the class loads.
 */
package app.strictmode;

/** Fragment strict mode. */
public final class FragmentPolicy {
    public static final FragmentPolicy INSTANCE = new FragmentPolicy();
}
