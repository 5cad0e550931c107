/*
 * Builds AppAuth authorization requests and exchanges codes for tokens against one backend. Both
 * the authorize and token endpoints are derived from baseUrl, and the exchange turns ApiResult
 * into Result.
 */
package app.auth

import android.net.Uri
import common.ApiClient
import common.ApiResult
import errors.AppError
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import on.Result
import retrofit2.Retrofit

/** Sign-in against the backend at [baseUrl]: the sign-in page request (AppAuth) and the code exchange. */
class AuthRepository(private val baseUrl: String, private val clientId: String, retrofitBuilder: Retrofit.Builder) {
    private val client = ApiClient(retrofitBuilder, AuthApi::class.java)

    /**
     * Requests a code response for clientId, with the same authorize and token endpoints the
     * exchange uses.
     */
    fun authorizationRequest(redirectUri: String): AuthorizationRequest = AuthorizationRequest.Builder(
        AuthorizationServiceConfiguration(endpoint("v1/auth/authorize"), endpoint("v1/auth/token")),
        clientId, ResponseTypeValues.CODE, Uri.parse(redirectUri)
    ).build()

    /**
     * Trailing slashes are trimmed so the join never doubles them: both "api/" and "api" give
     * "api/v1/auth/token".
     */
    private fun endpoint(path: String): Uri = Uri.parse(baseUrl.trimEnd('/') + "/" + path)

    /**
     * A success with no body becomes a Failure, so callers never receive a null token; an error
     * keeps only its message.
     */
    suspend fun exchangeCode(code: String, redirectUri: String, codeVerifier: String?): Result<TokenResponse> =
        when (val result = client.execute { client.service.exchangeCode(TokenRequest(code, redirectUri, codeVerifier)) }) {
            is ApiResult.Success -> result.data?.let { Result.Success(it) }
                ?: Result.Failure(AppError("Empty token response"))
            is ApiResult.Error -> Result.Failure(AppError(result.error.message))
        }
}
