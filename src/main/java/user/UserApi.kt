/*
 * Retrofit interface for the account, built from a shared Retrofit.Builder by create.
 * ProfileUpdate carries optional fields for the PATCH, and EmailVerification reads the verified
 * flag.
 */
package user

import app.core.Profile
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH

/** The backend's endpoints for the signed-in user's account. */
interface UserApi {
    @GET("v1/users/me")
    suspend fun getProfile(): Profile

    @PATCH("v1/users/me")
    suspend fun updateProfile(@Body update: ProfileUpdate): Profile

    @GET("v1/users/me/email-verification")
    suspend fun getEmailVerification(): EmailVerification

    @GET("v1/communication-languages")
    suspend fun getCommunicationLanguages(): List<String>

    /**
     * Response<Unit> returns an error status instead of throwing. The calls that return a body
     * throw HttpException on non-2xx.
     */
    @DELETE("v1/users/me")
    suspend fun deleteAccount(): Response<Unit>

    companion object {
        fun create(retrofitBuilder: Retrofit.Builder): UserApi = retrofitBuilder.build().create(UserApi::class.java)
    }
}

data class ProfileUpdate(val firstName: String? = null, val lastName: String? = null, val locale: String? = null, val email: String? = null)

data class EmailVerification(val verified: Boolean)
