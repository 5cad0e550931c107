/*
 * Gives the booking's payment method by fetching the account's cards from the card service.
 */
package app.paymentmethod

import app.paymentinstrument.DomainPaymentInstrument
import app.result.DataResult
import cardfetch.CardService
import common.ApiClient
import common.ApiResult
import errors.AppError

/** The payment method the booking is paid with. */
interface PaymentMethodUseCase {
    suspend operator fun invoke(): DataResult<DomainPaymentInstrument>
}

/** The account's chosen card on the server (GET v1/payment-methods), else its first; none: a failure. */
class PaymentMethodUseCaseImpl(private val cards: ApiClient<CardService>, private val chosenId: () -> String? = { null }) : PaymentMethodUseCase {
    // This prefers the card whose id equals chosenId(), otherwise the first card. For example,
    // with cards A and B and chosen id B it returns B. With an unknown id it returns A. A null or
    // empty list gives Failure("No card"), and an API error becomes a Failure carrying its
    // message.
    override suspend fun invoke(): DataResult<DomainPaymentInstrument> =
        when (val result = cards.execute { cards.service.getCards() }) {
            is ApiResult.Success -> (result.data?.firstOrNull { it.id == chosenId() } ?: result.data?.firstOrNull())
                ?.let { DataResult.Success(it) } ?: DataResult.Failure(AppError("No card"))
            is ApiResult.Error -> DataResult.Failure(AppError(result.error.message))
        }
}
