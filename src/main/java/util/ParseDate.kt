/*
 * Date parsing with a fallback pattern, and conversion of throwables to AppError.
 */
package util

import errors.AppError
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Parses an ISO-8601 date-time string (or one in [pattern]); null when absent or unreadable. */
fun String?.parseDate(pattern: String?): Date? {
    if (this.isNullOrBlank()) return null
    // ISO parsing needs an offset such as Z. Text without one falls through to SimpleDateFormat,
    // which uses the default time zone.
    return runCatching { Date.from(java.time.OffsetDateTime.parse(this).toInstant()) }.getOrNull()
        ?: runCatching { SimpleDateFormat(pattern ?: "yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(this) }.getOrNull()
}

/**
 * HTTP errors keep the error body, or else the status message, and the status code as text.
 */
fun Throwable.toAppError(): AppError = when (this) {
    is HttpException -> AppError(message = response()?.errorBody()?.string() ?: message(), code = code().toString())
    else -> AppError(message = message)
}
