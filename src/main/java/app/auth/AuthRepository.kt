package app.auth

import android.net.Uri
import common.ApiClient
import common.ApiResult
import errors.AppError
import on.Result

/** Sign-in against the backend at [baseUrl]: the sign-in page's address and the code exchange. */
class AuthRepository(private val baseUrl: String) {
    private val client = ApiClient(baseUrl, AuthApi::class.java)

    fun authorizationUri(redirectUri: String): Uri = Uri.parse(baseUrl.trimEnd('/') + "/v1/auth/authorize")
        .buildUpon().appendQueryParameter("response_type", "code")
        .appendQueryParameter("redirect_uri", redirectUri).build()

    suspend fun exchangeCode(code: String, redirectUri: String): Result<TokenResponse> =
        when (val result = client.execute { client.service.exchangeCode(TokenRequest(code, redirectUri)) }) {
            is ApiResult.Success -> result.data?.let { Result.Success(it) }
                ?: Result.Failure(AppError("Empty token response"))
            is ApiResult.Error -> Result.Failure(AppError(result.error.message))
        }
}
