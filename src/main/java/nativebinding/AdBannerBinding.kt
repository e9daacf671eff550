/*
 * Makes the s2 ad binding available under this package's name.
 */
package nativebinding

typealias AdBannerBinding = s2.AdBannerBinding
