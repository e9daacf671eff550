/*
 * An alias that lets code refer to ads.AdState as AdState.
 */
package appstate

typealias AdState = ads.AdState
