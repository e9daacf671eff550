/*
 * Checks that ResultObserver turns each Result into either a data call or an error call on the
 * wrapped observer, depending on which half of the Result is set.
 */
package app.core

import org.junit.Assert.assertEquals
import org.junit.Test

class ObservableResultTest {
    @Test
    fun aFailedResultReachesTheListenerAsAnError() {
        val events = mutableListOf<String>()
        // The first argument runs each task inline, so events are recorded before onChanged
        // returns and the list can be checked straight away.
        val observer = ObservableResult.ResultObserver<String>({ it.run() }, object : Observable.Observer<String> {
            override fun onNewData(value: String) { events.add("data $value") }
            override fun onError(error: Throwable) { events.add("error ${error.message}") }
        })

        observer.onChanged(ObservableResult.Result("a", null))
        observer.onChanged(ObservableResult.Result(null, IllegalStateException("closed")))

        assertEquals(listOf("data a", "error closed"), events)
    }
}
