/*
 * A one-method callback that receives a single result as an untyped Object.
 */
package app.util;

/** Receives one result. */
public interface ResultSink {
    void accept(Object result);
}
