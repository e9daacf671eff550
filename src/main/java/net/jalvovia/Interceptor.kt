package net.jalvovia

import java.io.IOException
import support.DefaultInterceptor

/**
 * Produces a [Request] for a [Route] from a [Response].
 */
interface Interceptor {
    @Throws(IOException::class)
    fun intercept(chain: Route, request: Response): Request

    companion object {
        /**
         * JvmField exposes DEFAULT to Java callers as a plain static field.
         */
        @JvmField
        val DEFAULT: Interceptor = DefaultInterceptor()
    }
}
