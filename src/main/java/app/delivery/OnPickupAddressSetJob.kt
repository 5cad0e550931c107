/*
 * A suspend step that runs once a pickup address is picked. It hands control to the view model's
 * onDeliveryAddressSet, so all the follow-up logic lives there.
 */
package app.delivery

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The pickup search's step once an address is picked (PickupAddressSetFunction2 launches it): the form shows it, and
 * with the delivery address known the offer is asked again.
 */
class OnPickupAddressSetJob(private val viewModel: DeliveryOrderViewModelImpl, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onDeliveryAddressSet()
}
