/*
 * Answers every intercept with the request carried by the given response and ignores the route.
 */
package support

import net.jalvovia.Interceptor
import net.jalvovia.Request
import net.jalvovia.Response
import net.jalvovia.Route

/** Default policy: retries the request that gave the response, unchanged. */
class DefaultInterceptor : Interceptor {
    override fun intercept(chain: Route, request: Response): Request = request.request
}
