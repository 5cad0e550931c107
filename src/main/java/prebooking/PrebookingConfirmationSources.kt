/*
 * Adapts two sources for the prebooking confirmation. The fetched booking becomes a
 * PaymentStatusResult, and the payment method use case's result becomes the shared Result type.
 */
package prebooking

import app.payment.PaymentStatusResult
import app.paymentinstrument.DomainPaymentInstrument
import app.paymentmethod.PaymentMethodUseCase
import app.result.DataResult
import bookingdata.BookingFetcher
import errors.AppError
import fe.Ride
import on.Result
import on.DataResult as FetchResult

/** The prebooking the confirmation shows: the passenger's booking just placed (their booking in progress). */
class PlacedBookingRepository(private val bookingFetcher: BookingFetcher) {
    /**
     * Succeeded carries the ride, and Failed carries the fetch error unchanged.
     */
    suspend fun getPaymentStatus(): PaymentStatusResult<Ride> = when (val result = bookingFetcher.fetchBooking()) {
        is FetchResult.Succeeded -> PaymentStatusResult.Success(result.value)
        is FetchResult.Failed -> PaymentStatusResult.Failure(result.error)
    }
}

/** The payment options a placed prebooking shows. */
interface PrebookingRepository {
    suspend fun getPaymentOptions(): Result<DomainPaymentInstrument?>
}

/** The account's payment method the booking is paid with (GET v1/payment-methods). */
class PaymentProcessor(private val paymentMethod: PaymentMethodUseCase) : PrebookingRepository {
    /**
     * The use case is invoked as a function. A failure without an error gets a generic AppError,
     * so every Failure holds one.
     */
    override suspend fun getPaymentOptions(): Result<DomainPaymentInstrument?> = when (val result = paymentMethod()) {
        is DataResult.Success -> Result.Success(result.value)
        is DataResult.Failure -> Result.Failure(result.error ?: AppError("No payment method"))
    }
}
