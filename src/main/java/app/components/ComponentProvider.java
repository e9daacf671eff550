/*
 * Supplies a component value through get, typed only as Object, so callers cast the result.
 */
package app.components;

public interface ComponentProvider {
    Object get();
}
