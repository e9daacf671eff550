package adstate

/**
 * Makes ads.AdState available under this package's name.
 */
typealias AdState = ads.AdState
