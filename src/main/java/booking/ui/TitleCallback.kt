/*
 * Binds a booking's id into a no-argument action for the menu.
 */
package booking.ui

import models.BookingModel

internal fun titleCallback(onTitle: (String) -> Unit, model: BookingModel): () -> Unit {
    return { onTitle(model.id) }
}
