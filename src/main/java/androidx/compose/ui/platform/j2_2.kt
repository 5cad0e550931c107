package androidx.compose.ui.platform

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// R8-merged helper class; each member stands for the library function named beside it.
object j2_2 {
    // CoroutineScope.launch(context, start, block) with the compiler's default-argument mask
    fun R(scope: CoroutineScope, context: CoroutineContext, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context, CoroutineStart.entries[start], block)

    // CoroutineScope.async(context, block) with the compiler's default-argument mask
    fun <T> q(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> T, mask: Int): Deferred<T> =
        scope.async(context, block = block)

    // listOf(*elements)
    fun <E> T(elements: Array<out E>): List<E> = listOf(*elements)
}

// Deferred.await()
suspend fun <T> Deferred<T>.o0(): T = await()
