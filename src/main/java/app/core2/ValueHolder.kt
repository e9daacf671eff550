/*
 * Names a ValueBase of type V without adding any members.
 */
package app.core2

interface ValueHolder<V> : ValueBase<V>
