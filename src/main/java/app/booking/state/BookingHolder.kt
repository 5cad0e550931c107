/*
 * Holds one Delegate, exposed as the read-only session property.
 */
package app.booking.state

import rm.Delegate

class BookingHolder(
    val session: Delegate
)
