package app.core2

/** Marker for a holder of a value of type V. */
interface ValueBase<V>
