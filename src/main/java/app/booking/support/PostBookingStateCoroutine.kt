/*
 * Resolves the current position first, then posts a map overlay built from that position as a
 * route event.
 */
package app.booking.support

import app.event.Event

suspend fun postBookingState(viewModel: BookingViewModel) {
    viewModel.resolveCurrentPosition()
    viewModel.routeEvent.postValue(Event(viewModel.buildMapOverlay(viewModel.currentPosition)))
}
