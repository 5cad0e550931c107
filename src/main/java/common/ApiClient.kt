/*
 * Builds the Retrofit service once, at construction. execute turns a call into an ApiResult
 * instead of throwing: a successful response becomes Success with its body and headers, and any
 * other response or any exception becomes Error.
 */
package common

import okhttp3.Headers
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

/** A Retrofit service of type [T], built on the app's shared Retrofit builder (its server and HTTP client). */
class ApiClient<T>(retrofitBuilder: Retrofit.Builder, serviceClass: Class<T>) {
    val service: T = retrofitBuilder.build().create(serviceClass)

    suspend fun <R> execute(call: suspend () -> Response<R>): ApiResult<R> = try {
        val response = call()
        // The body may be null even on success, for example for an empty 204 reply.
        if (response.isSuccessful) ApiResult.Success(response.body(), response.headers())
        else ApiResult.Error(HttpException(response))
    } catch (e: Exception) {
        ApiResult.Error(e)
    }
}

/**
 * Sealed, so a when over Success and Error needs no else branch.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T?, val headers: Headers?) : ApiResult<T>()
    data class Error(val error: Throwable) : ApiResult<Nothing>()
}

/** The instant in [timezone] (an IANA id), or in the device's zone when none is given. */
fun Date.toZonedDateTime(timezone: String?): ZonedDateTime =
    ZonedDateTime.ofInstant(toInstant(), timezone?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.systemDefault())
