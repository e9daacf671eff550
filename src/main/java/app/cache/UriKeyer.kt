package app.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

class UriKeyer : CacheKeyer {
    override fun key(o: Any, opts: Options): String {
        // Any input that is not a Uri throws ClassCastException.
        val uri = o as Uri

        // Resource URIs get the current night mode appended, since their content can depend on it.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val currentNightMode =
                opts.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$uri-$currentNightMode"
        } else {
            uri.toString()
        }
    }
}
