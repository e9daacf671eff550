/*
 * Exposes the two parts of a result as untyped Objects, so callers cast them to what they expect.
 */
package app.task;

/** A result made of a primary and a secondary value. */
public interface TaskResult {
    Object getPrimaryValue();

    Object getSecondaryValue();
}
