/*
 * Checks pool reuse and release marking. A pool hands back a released instance before making new
 * ones and refuses a release when full. A list pool returns lists emptied of their earlier
 * contents.
 */
package pool

import org.robolectric.annotation.Config
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PoolsTest {
    private class Item : Pools.Poolable {
        private val releasable = ReleasableBase.ReleasableImpl()
        override fun getReleasable(): ReleasableBase = releasable
    }

    @Test
    fun releasedInstancesAreReusedAndMarked() {
        val pool = Pools.createPool(1) { Item() }
        val first = pool.acquire()
        assertTrue(pool.release(first))
        // While an object sits in the pool it is marked released, and acquiring it again clears
        // the mark.
        val e = runCatching { first.releasable.assertNotReleased() }.exceptionOrNull()
        assertEquals("Already released", e?.message)
        assertSame(first, pool.acquire())
        first.releasable.assertNotReleased()
        // Empty pool: the factory makes a new one; full pool: release is refused.
        val second = pool.acquire()
        assertNotSame(first, second)
        assertTrue(pool.release(first))
        // The pool's capacity of 1 is already taken by first, so second is not kept.
        assertFalse(pool.release(second))
    }

    @Test
    fun listPoolHandsBackClearedLists() {
        // The casts are unchecked because the list factory and resetter are declared with a
        // different type than Any.
        @Suppress("UNCHECKED_CAST")
        val pool = Pools.SimplePool(objectpool.FixedSizePool(2), ListFactory() as Pools.Factory<Any>, ListResetter() as Pools.Resetter<Any>)
        val list = pool.acquire() as MutableList<Any>
        list.add("x")
        pool.release(list)
        assertTrue((pool.acquire() as List<*>).isEmpty())
        assertTrue(runCatching { ListResetter().reset("no list") }.exceptionOrNull() is ClassCastException)
    }
}
