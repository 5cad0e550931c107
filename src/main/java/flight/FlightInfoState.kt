package flight

/** The flight row of a booking: its title, the arrival line, and what a tap does. */
data class FlightInfoState(val header: String, val description: String? = null, val clickAction: () -> Unit)
