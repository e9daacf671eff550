/*
 * Lets code in this package name ads.AdState simply as AdState.
 */
package state

typealias AdState = ads.AdState
