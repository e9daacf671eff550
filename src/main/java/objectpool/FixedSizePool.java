/*
 * Adapts the androidx SimplePool to this package's ObjectPool interface and adds no behaviour.
 */
package objectpool;

import androidx.core.util.Pools;

/** A pool of at most size instances (androidx's SimplePool). */
public class FixedSizePool<T> extends Pools.SimplePool<T> implements ObjectPool<T> {
  public FixedSizePool(int size) {
    super(size);
  }
}
