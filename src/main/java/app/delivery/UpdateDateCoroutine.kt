package app.delivery

import on.Result

suspend fun DeliveryOrderViewModelImpl.updateDate() {
    // A failed trip lookup still updates dates, passing null.
    when (val result = tripUseCase()) {
        is Result.Success -> updateDates(result.value)
        is Result.Failure -> updateDates(null)
    }
}
