package app.delivery

import kotlinx.coroutines.CoroutineScope
import on.Result
import kotlin.coroutines.Continuation

suspend fun DeliveryOrderViewModelImpl.updateDate() {
    // A failed trip lookup still updates dates, passing null.
    when (val result = tripUseCase()) {
        is Result.Success -> updateDates(result.value)
        is Result.Failure -> updateDates(null)
    }
}

/** The date picker's step once a time is saved: the order shows it (DateSelectedAltFunction launches it). */
class UpdateDateCoroutine(private val viewModel: DeliveryOrderViewModelImpl, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateDate()
}
