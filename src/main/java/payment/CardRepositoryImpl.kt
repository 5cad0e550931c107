package payment

import com.belronex.core.domain.model.payment.DomainCard
import common.ApiClient
import common.ApiResult
import errors.AppError
import outcome.Result
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import ui.WalletRouter

/** The server's payment method endpoints (the account's stored cards). */
interface PaymentMethodsService {
    @GET("v1/payment-methods")
    suspend fun getPaymentMethods(): Response<List<DomainCard>>

    @DELETE("v1/payment-methods/{id}")
    suspend fun deletePaymentMethod(@Path("id") id: String): Response<Unit>
}

/** The account's cards on the server. */
class CardRepositoryImpl(private val client: ApiClient<PaymentMethodsService>) : WalletRouter {
    override suspend fun getPaymentMethods(): List<DomainCard>? =
        when (val result = client.execute { client.service.getPaymentMethods() }) {
            is ApiResult.Success -> result.data.orEmpty()
            is ApiResult.Error -> null
        }

    override suspend fun deleteCard(card: DomainCard): Result =
        when (val result = client.execute { client.service.deletePaymentMethod(card.id) }) {
            is ApiResult.Success -> Result.SignedOut
            is ApiResult.Error -> Result.Failure(AppError(result.error.message))
        }
}
