package errors

data class AppError(val message: String? = null)
