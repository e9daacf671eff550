/*
 * Local names for Okio's FileSystem and Path types.
 */
package storage

typealias FileSystem = okio.FileSystem

typealias FilePath = okio.Path
