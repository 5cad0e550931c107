package app.booking.navigation2

// No-op suspend callback.
val DriverNotFoundCoroutine: suspend () -> Unit = {}
