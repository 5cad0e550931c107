/*
 * Serves the payment authorisation settings and turns the booking fetcher's result into a payment
 * status.
 */
package fi

import bookingdata.BookingFetcher
import on.DataResult
import paymentstatus.PaymentStatusResult

/** The payment authorisation's settings and the status of the booking it authorises. */
interface SettingsStore {
    val enableAutopay: Boolean

    suspend fun fetchStatus(): PaymentStatusResult
}

/** The booking being authorised is the passenger's booking in progress; autopay (retry without asking) is off. */
class PaymentAuthorizationStore(private val bookingFetcher: BookingFetcher, override val enableAutopay: Boolean = false) : SettingsStore {
    /**
     * Succeeded's value becomes Success; any failure becomes Failure, which carries no cause.
     */
    override suspend fun fetchStatus(): PaymentStatusResult = when (val result = bookingFetcher.fetchBooking()) {
        is DataResult.Succeeded -> PaymentStatusResult.Success(result.value)
        is DataResult.Failed -> PaymentStatusResult.Failure
    }
}
