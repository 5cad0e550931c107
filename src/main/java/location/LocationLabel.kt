package location

/** An address line with its small heading (pickup, destination). */
data class LocationLabel(val hint: String, val text: String)
