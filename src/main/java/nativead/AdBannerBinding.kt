/*
 * Exposes the s2 native ad binding under this package's name.
 */
package nativead

typealias AdBannerBinding = s2.AdBannerBinding
