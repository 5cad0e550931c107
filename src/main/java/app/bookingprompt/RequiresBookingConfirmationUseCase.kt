/*
 * Decides from the payment instrument's runtime class name whether booking asks the passenger
 * first.
 */
package app.bookingprompt

import app.paymentinstrument.DomainPaymentInstrument
import app.result.DataResult
import app.usecase.UseCase

/**
 * Whether booking needs the passenger's confirmation first: a business account's payment asks for it. The app's
 * payment methods (cards, Google Pay, cash) are the passenger's own, so [method]'s booking goes ahead unasked.
 */
class RequiresBookingConfirmationUseCase(private val method: suspend () -> DomainPaymentInstrument?) : UseCase<Boolean> {
    /**
     * True only when the class's simple name contains "Business". A null instrument gives
     * Success(false), and the result is always Success.
     */
    override suspend fun invoke(): DataResult<Boolean> = DataResult.Success(method()?.javaClass?.simpleName?.contains("Business") == true)
}
