package app.compat

/** An inline error text shown under a field. */
data class ErrorMessage(val message: String)
