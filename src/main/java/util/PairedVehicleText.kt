package util

import android.content.Context
import bookings.PairedVehicle

/** The vehicle as one line: its model, then its plate (null when neither is known). */
fun PairedVehicle.buildString(context: Context): String? =
    listOfNotNull(model?.takeIf { it.isNotEmpty() }, plateNumber?.takeIf { it.isNotEmpty() }).joinToString(" · ").ifEmpty { null }
