/*
 * Checks a payment method before it pays a booking; only a card's expiry can fail the check.
 */
package app.paymentvalidation

import app.paymentinstrument.DomainPaymentInstrument
import app.result.CompletableResult
import com.belronex.core.domain.model.payment.DomainCard
import errors.AppError
import java.time.YearMonth

/** Whether the booking can be paid with a payment method. */
interface ValidatePaymentMethodUseCase {
    suspend operator fun invoke(method: DomainPaymentInstrument): CompletableResult
}

/** A card past its expiry month can't pay; other methods can. */
class ValidatePaymentMethodUseCaseImpl(private val today: () -> YearMonth = YearMonth::now) : ValidatePaymentMethodUseCase {
    override suspend fun invoke(method: DomainPaymentInstrument): CompletableResult {
        // Non-card methods always pass, as do cards missing a month or a year.
        val card = method as? DomainCard ?: return CompletableResult.Success
        val month = card.expMonth ?: return CompletableResult.Success
        // A two-digit year is taken as in the 2000s, so 27 becomes 2027, while 2027 stays 2027.
        val year = card.expYear?.let { if (it < 100) 2000 + it else it } ?: return CompletableResult.Success
        // A card expiring 03/2027 passes through March 2027 and fails from April. A month outside
        // 1 to 12 makes YearMonth.of throw.
        return if (YearMonth.of(year, month).isBefore(today())) CompletableResult.Failure(AppError("Card expired")) else CompletableResult.Success
    }
}
