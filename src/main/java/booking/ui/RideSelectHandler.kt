package booking.ui

// Simple no-op handler when a ride option is selected
val RideSelectHandler: (String) -> Unit = {}
