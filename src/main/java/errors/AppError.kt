package errors

/**
 * An error from the backend or the app: a message, an optional title, and the backend's error code
 * (for example "BOOKING-COMMAND-82") that callers map to a screen.
 */
data class AppError(val message: String? = null, val title: String? = null, val code: String? = null) {

    // Some callers pass the compiler's default-argument mask as written in the release build.
    constructor(message: String?, title: String?, mask: Int) : this(message, title)
}
