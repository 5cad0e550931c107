package app.delivery

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun DeliveryOrderViewModelImpl.onDateSelected() {
    // A newly chosen date triggers a fare recalculation.
    updateFare()
}

/** The date picker's step once a time is saved: the fare again (DateSelectedAltFunction launches it). */
class DateSelectedCoroutine(private val viewModel: DeliveryOrderViewModelImpl, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onDateSelected()
}
