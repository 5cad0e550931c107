/*
 * A null list from the wallet becomes a Failure with a default AppError. An empty list still
 * succeeds.
 */
package ui

import on.Result
import payment.DomainPaymentMethods

/** The account's payment methods from its wallet (GET v1/payment-methods); a failure when they can't be loaded. */
class GetPaymentMethodsUseCase(private val wallet: WalletRouter) {
    suspend fun fetch(): Result<DomainPaymentMethods> =
        wallet.getPaymentMethods()?.let { Result.Success(DomainPaymentMethods(it)) } ?: Result.Failure(errors.AppError())
}
