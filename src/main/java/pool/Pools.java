/*
 * Builds object pools that wrap an ObjectPool, using a Factory when the pool is empty and a
 * Resetter on release. SimplePool.acquire takes an object from the wrapped pool and creates a new
 * one when that returns null. release resets the object before handing it back. For Poolable
 * objects, both calls also flip the released flag of their ReleasableImpl, so assertNotReleased
 * catches use after release. createPool pairs a FixedSizePool of the given size with the no-op
 * resetter.
 */
package pool;

import android.util.Log;

import objectpool.FixedSizePool;
import objectpool.ObjectPool;

public final class Pools {

    public static final class SimplePool<T> implements ObjectPool<T> {

        public final Factory<T> factory;

        public final ObjectPool<T> pool;

        public final Resetter<T> resetter;

        public SimplePool(ObjectPool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(T instance) {
            // The cast needs getReleasable to return a ReleasableImpl; any other ReleasableBase
            // subclass throws ClassCastException.
            if (instance instanceof Poolable) {
                ((ReleasableBase.ReleasableImpl) ((Poolable) instance).getReleasable()).released = true;
            }
            this.resetter.reset(instance);
            // The object stays marked as released even when the wrapped pool declines it and
            // returns false.
            return this.pool.release(instance);
        }

        @Override
        public T acquire() {
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                // Creation is logged only when verbose logging is enabled for the FactoryPools
                // tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilder sb = new StringBuilder("Created new ");
                    sb.append(result.getClass());
                    Log.v("FactoryPools", sb.toString());
                }
            }
            // Both reused and newly created objects are marked as not released.
            if (result instanceof Poolable) {
                ((ReleasableBase.ReleasableImpl) ((Poolable) result).getReleasable()).released = false;
            }
            return result;
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        ReleasableBase getReleasable();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public static <T extends Poolable> ObjectPool<T> createPool(int size, Factory<T> factory) {
        final SimplePool _pool = new SimplePool(new FixedSizePool(size), factory, NO_OP_RESETTER);
        return _pool;
    }

    /**
     * Used by createPool, so objects go back into the pool unchanged.
     */
    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {}
            };
}
