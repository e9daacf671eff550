package adviews

/**
 * Makes s2.AdBannerBinding available under this package's name.
 */
typealias AdBannerBinding = s2.AdBannerBinding
