/*
 * Sends payment authorisations to BookingsApi and turns the HTTP response into a Result. The first
 * invoke form builds a request from the card id and secret, stores it and sends it; the second
 * form sends the stored request again. The stored request lives on this instance, so both forms
 * have to reach the same object.
 */
package ih

import android.content.Intent
import bookings.BookingsApi
import bookings.PaymentConfirmationRequest
import errors.AppError
import outcome.Result

/** Confirms a booking's payment: with the card and the authorisation's secret, or after the bank's redirect. */
interface PaymentConfirmationUseCase {
    suspend operator fun invoke(paymentMethodId: String?, clientSecret: String?): Result

    suspend operator fun invoke(requestCode: Int, intent: Intent?): Result
}

/**
 * Authorises the payment on the server (POST v1/payments/authorize): SignedOut when the card is authorised,
 * Error with the server's message when it is declined. After a redirect the last authorisation is asked again.
 */
class ConfirmPaymentMethodUseCase(private val api: BookingsApi) : PaymentConfirmationUseCase {
    /**
     * Null until the first form runs; each later call replaces it, and a success leaves it in
     * place.
     */
    private var lastRequest: PaymentConfirmationRequest? = null

    override suspend fun invoke(paymentMethodId: String?, clientSecret: String?): Result =
        authorize(PaymentConfirmationRequest(paymentMethodId, clientSecret).also { lastRequest = it })

    /**
     * With nothing stored, the result is Error "no payment to confirm" and no network call is
     * made.
     */
    override suspend fun invoke(requestCode: Int, intent: Intent?): Result =
        lastRequest?.let { authorize(it) } ?: Result.Error(AppError(message = "no payment to confirm"))

    private suspend fun authorize(request: PaymentConfirmationRequest): Result = try {
        val response = api.authorizePayment(request)
        // Only a 2xx status counts as authorised; otherwise Error carries the error body text, or
        // the HTTP message when there is no body, with the status as text, e.g. 402 gives code
        // "402".
        if (response.isSuccessful) Result.SignedOut
        else Result.Error(AppError(message = response.errorBody()?.string() ?: response.message(), code = response.code().toString()))
    } catch (e: Exception) {
        // Network or conversion exceptions become an Error with their message and no code.
        Result.Error(AppError(message = e.message))
    }
}
