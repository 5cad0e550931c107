/*
 * Initializes booking UI from the stored booking state. An ongoing ride goes to onBookingChanged
 * on the main thread, then becomes the draft; a stored draft or a fresh Ride is applied directly,
 * moving to the current location when there is no pickup. The empty case also refreshes the active
 * bookings badge, and other results change nothing.
 */
package app.booking.support

import bookingstate.CurrentBookingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ride.Ride

class SetupUiStateLambda(private val viewModel: BookingViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.onLocateAddress(false)
        when (val state = viewModel.placesRepository.getCurrentBookingState()) {
            is CurrentBookingResult.Ongoing -> {
                val ongoingRide = state.ride
                val previousRide = viewModel.draft
                // previousRide is read before draft is replaced, so onBookingChanged receives the
                // draft as it was before this ride.
                withContext(Dispatchers.Main) {
                    viewModel.onBookingChanged(ongoingRide, previousRide, true)
                }
                viewModel.draft = state.ride
                viewModel.onEditingPickupAddress(viewModel.draft.pickup?.description, false)
            }

            is CurrentBookingResult.Draft -> {
                viewModel.draft = state.ride
                viewModel.applyBookingState(viewModel.draft, true)
                viewModel.onEditingPickupAddress(viewModel.draft.pickup?.description, false)
                if (viewModel.draft.pickup == null) {
                    viewModel.moveToCurrentLocation(true, true)
                }
            }

            is CurrentBookingResult.Empty -> {
                viewModel.draft = Ride()
                viewModel.applyBookingState(viewModel.draft, true)
                viewModel.onEditingPickupAddress(viewModel.draft.pickup?.description, false)
                viewModel.moveToCurrentLocation(true, true)
                val bookings = viewModel.fetchBookings()
                viewModel.updateActiveBookingsCountBadge(bookings)
            }

            else -> Unit
        }
        // Runs after whichever branch was taken, including results matching no case.
        viewModel.isInitialized.set(false)
    }
}
