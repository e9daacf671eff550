/*
 * Joins ValueBase and ResultBase for one result type, adding no members.
 */
package app.core2

import base.ResultBase

interface ResultHolder<R> : ValueBase<R>, ResultBase<R>
