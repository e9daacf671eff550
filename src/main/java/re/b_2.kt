package re

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

typealias b_2<T> = MutableStateFlow<T>

typealias e_2<T> = StateFlow<T>

/** Read-only view of a state flow; [job] is the producer that keeps it alive, if any. */
class c_2<T>(flow: StateFlow<T>, val job: Job?) : StateFlow<T> by flow
