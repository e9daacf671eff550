/*
 * Wraps a Callable so that invoking the wrapper returns the result of call().
 */
package app.coroutines

import java.util.concurrent.Callable

class ExecuteCallable(
    private val callable: Callable<Any?>
) {
    operator fun invoke(): Any? {
        return callable.call()
    }
}
