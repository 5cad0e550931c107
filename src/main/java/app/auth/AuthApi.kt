/*
 * Declares the Retrofit token call with its request and response types. codeVerifier may be null,
 * and the response may lack the refresh token, user id and account ids.
 */
package app.auth

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The backend's sign-in endpoint: trades the authorization code from the sign-in page for tokens. */
interface AuthApi {
    @POST("v1/auth/token")
    suspend fun exchangeCode(@Body request: TokenRequest): Response<TokenResponse>
}

data class TokenRequest(val code: String, val redirectUri: String, val codeVerifier: String?)

data class TokenResponse(
    val accessToken: String,
    val refreshToken: String?,
    val userId: String?,
    val accountIds: List<String>?
)
