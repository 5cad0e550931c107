/*
 * Loads a booking by id, adds its resolved payment method when there is one, stores the result on
 * the view model and then flushes it.
 */
package prebooking

import on.Result as Result2

class LoadPrebookingCoroutine(
    private val viewModel: PrebookingPaymentAuthorizationViewModel,
    private val bookingId: String
) {
    suspend fun run() {
        // A failed load stores null, and a failed or null payment method keeps the booking as it
        // was loaded.
        viewModel.prebooking = when (val result = viewModel.bookingRepository.load(bookingId)) {
            is Result2.Failure -> null
            is Result2.Success -> {
                val booking = result.value
                when (val paymentMethod = viewModel.paymentMethodUseCase.resolve(booking)) {
                    is Result2.Failure -> booking
                    is Result2.Success -> paymentMethod.value?.let { booking.copy(paymentMethod = it) } ?: booking
                }
            }
        }
        // This runs after the assignment, so the flush sees the new value, even when it is null.
        viewModel.flushPrebooking()
    }
}
