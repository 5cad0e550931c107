/*
 * Gives the dispatcher for background work.
 */
package app.providers

import di.BookingModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Static factory of the booking module's dispatcher for background work. */
object DispatcherFactory {
    /**
     * The module is ignored; every call returns Dispatchers.IO.
     */
    @JvmStatic
    fun create(module: BookingModule): CoroutineDispatcher = Dispatchers.IO
}
