package oe

typealias u_2 = kotlinx.coroutines.CoroutineDispatcher
