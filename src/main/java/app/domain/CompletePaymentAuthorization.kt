package app.domain

/** The step that follows a confirmed payment authorisation (bound to the booking coordinator's reference). */
typealias CompletePaymentAuthorization = suspend () -> Unit
