/*
 * Makes AdBannerBinding in this package another name for s2.AdBannerBinding.
 */
package app.banner

typealias AdBannerBinding = s2.AdBannerBinding
