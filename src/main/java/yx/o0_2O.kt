package yx

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' Dispatchers under its release-build name: b = Dispatchers.IO. */
object o0_2 {
    val b: CoroutineDispatcher get() = Dispatchers.IO
}
