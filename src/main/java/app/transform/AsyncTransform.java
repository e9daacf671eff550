/*
 * Maps an input object to a PendingResult whose value becomes available later.
 */
package app.transform;

import app.future.PendingResult;

/** Turns a value into a result that arrives later. */
public interface AsyncTransform {
    PendingResult apply(Object input);
}
