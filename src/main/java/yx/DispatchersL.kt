package yx

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatchers under their obfuscated name: b = IO. */
object o0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
