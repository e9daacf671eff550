/*
 * A chain step: takes the previous value and returns a future of the next.
 */
package app.futures;

import app.async.Future;

/** One asynchronous step of a chain. */
public interface Function {
    Future apply(Object input);
}
