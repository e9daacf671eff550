/*
 * Pairs a component's Emitter with the subscribers collected while it was pending. The pending
 * list starts empty and is not synchronized, and delegate is not final, so it can be replaced.
 */
package app.components;

import java.util.ArrayList;
import java.util.List;

import app.deferred.Emitter;
import app.deferred.Subscriber;

/** A component's value source, with the subscribers added while it was still pending. */
public class Registry {
    public final List<Subscriber> pending = new ArrayList<>();
    public Emitter delegate;

    public Registry(Emitter delegate) {
        this.delegate = delegate;
    }
}
