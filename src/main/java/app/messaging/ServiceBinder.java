/*
 * Keeps a static bind count shared by all callers.
 */
package app.messaging;

public final class ServiceBinder {
    public static int bindCount;
}
