package util.comparators

import java.util.Comparator

/**
 * Comparator that orders [Comparable] values by their natural order.
 */
public object NaturalOrderComparator : Comparator<Comparable<Any>> {

    /**
     * Compares two [Comparable] elements according to their natural order.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    /**
     * Returns a [Comparator] that imposes the reverse of the natural ordering.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
