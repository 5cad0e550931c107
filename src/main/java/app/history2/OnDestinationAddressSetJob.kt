/*
 * A suspending block that takes a CoroutineScope and, when invoked, asks the prebooking list view
 * model to load its bookings; the continuation argument is not kept.
 */
package app.history2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The history edit's address searches' step once an address is picked (DestinationAddressSetFunction launches it): the
 * edit screen shows the prebooking again as the search left it, with the vehicles and fare for its new route.
 */
class OnDestinationAddressSetJob(private val viewModel: PrebookingListViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadBookings()
}
