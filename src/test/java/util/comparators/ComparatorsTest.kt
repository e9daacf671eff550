/*
 * Checks that the two comparator singletons order strings naturally and in reverse. Reversing
 * either one gives back the other object itself, not a new wrapper.
 */
package util.comparators

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ComparatorsTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun naturalAndReverseOrders() {
        val natural = NaturalOrderComparator as Comparator<String>
        val reverse = ReverseOrderComparator as Comparator<String>
        assertTrue(natural.compare("a", "b") < 0)
        assertTrue(reverse.compare("a", "b") > 0)
        assertSame(ReverseOrderComparator, NaturalOrderComparator.reversed())
        assertSame(NaturalOrderComparator, ReverseOrderComparator.reversed())
    }
}
