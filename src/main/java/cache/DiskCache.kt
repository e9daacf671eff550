/*
 * Two nested interfaces that declare no methods: a cache type and its factory type.
 */
package cache

/** A disk cache, made by its [Factory]. */
interface DiskCache {
    interface Factory
}
