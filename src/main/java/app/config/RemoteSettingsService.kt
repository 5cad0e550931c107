/*
 * Fetches the remote settings with one GET and turns the client's result into the app's Result
 * type.
 */
package app.config

import com.belronex.core.data.model.configuration.AppRemoteSettings
import common.ApiClient
import common.ApiResult
import errors.AppError
import on.Result
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import wc.RemoteSettingsApi

/** The app's remote settings from the server. */
class RemoteSettingsService(retrofitBuilder: Retrofit.Builder) : RemoteSettingsApi {
    interface Api {
        @GET("v1/settings")
        suspend fun fetchSettings(): Response<AppRemoteSettings>
    }

    /**
     * The client builds Api from the given Retrofit builder.
     */
    private val client = ApiClient(retrofitBuilder, Api::class.java)

    /**
     * A successful call with no body becomes a failure named "Empty settings"; an error carries
     * its own message.
     */
    override suspend fun fetchSettings(): Result<AppRemoteSettings> =
        when (val result = client.execute { client.service.fetchSettings() }) {
            is ApiResult.Success -> result.data?.let { Result.Success(it) } ?: Result.Failure(AppError("Empty settings"))
            is ApiResult.Error -> Result.Failure(AppError(result.error.message))
        }
}
