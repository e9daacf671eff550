/*
 * Holds an empty Builder type with no fields or methods.
 */
package app.core;

/** Recording session settings. */
public final class SessionSettings {
    public static final class Builder {
    }
}
