/*
 * Defines acquire and release so that pool implementations can be swapped.
 */
package objectpool;

/** A pool of instances: acquire gives one or null when empty; release gives one back, false when full. */
public interface ObjectPool<T> {
  T acquire();

  boolean release(T instance);
}
