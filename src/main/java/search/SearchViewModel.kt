/*
 * Holds the picker's source and target search queries as LiveData, each wrapped in a one-shot
 * event, so an observer that gets the same value again acts on it only once.
 */
package search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The language picker's two search queries, one per page, each handed out once. */
class SearchViewModel : ViewModel() {
    val srcLangs = MutableLiveData<Event<String>>()
    val tarLangs = MutableLiveData<Event<String>>()

    fun setSourceQuery(query: String) {
        srcLangs.value = Event(query)
    }

    fun setTargetQuery(query: String) {
        tarLangs.value = Event(query)
    }

    class Event<T>(private val content: T) {
        private var handled = false

        /**
         * The first call returns the content and marks it handled; every later call returns null.
         */
        fun getContentIfNotHandled(): T? {
            if (handled) return null
            handled = true
            return content
        }
    }
}
