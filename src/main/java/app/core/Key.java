/*
 * Base for objects identified by the value that subclasses return from getValue.
 */
package app.core;

/** A value used as an identity key. */
public abstract class Key {
    public abstract Object getValue();
}
