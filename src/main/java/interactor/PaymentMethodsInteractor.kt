/*
 * Loads the account's payment methods through ApiClient and maps its ApiResult onto Result,
 * wrapping the list in PaymentMethods.
 */
package interactor

import cardfetch.CardService
import common.ApiClient
import common.ApiResult
import errors.AppError
import on.Result
import payment.PaymentMethod

/** The account's payment methods. */
data class PaymentMethods(val paymentMethods: List<PaymentMethod>)

interface PaymentMethodsInteractor {
    suspend fun getPaymentMethods(): Result<PaymentMethods>
}

/** The account's stored cards from the server (GET v1/payment-methods). */
class PaymentMethodsInteractorImpl(private val client: ApiClient<CardService>) : PaymentMethodsInteractor {
    /**
     * A null card list becomes empty, so a success with no data is a Success with no methods; an
     * error keeps only its message.
     */
    override suspend fun getPaymentMethods(): Result<PaymentMethods> = when (val result = client.execute { client.service.getCards() }) {
        is ApiResult.Success -> Result.Success(PaymentMethods(result.data.orEmpty()))
        is ApiResult.Error -> Result.Failure(AppError(result.error.message))
    }
}
