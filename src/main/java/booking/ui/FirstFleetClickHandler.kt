package booking.ui

// No-op click handler for the first sample fleet option
val FirstFleetClickHandler: (String) -> Unit = {}
