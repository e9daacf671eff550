/*
 * Holds only the priority enum that MutableOptions stores beside each option.
 */
package capture;

public final class OptionConfig {
    public enum Priority { ALWAYS_OVERRIDE, REQUIRED, OPTIONAL }
}
