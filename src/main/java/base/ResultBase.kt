package base

/** Marker for a holder of a result of type R. */
interface ResultBase<R>
