package util.comparators

import java.util.Comparator

/**
 * Comparator that defines a reverse order for a [Comparable] class.
 */
public object ReverseOrderComparator : Comparator<Comparable<Any>> {

    /**
     * Compares two [Comparable] elements for a reverse order.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    /**
     * Returns a [Comparator] that imposes the reverse of a reverse order, thus the
     * natural order.
     */
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
