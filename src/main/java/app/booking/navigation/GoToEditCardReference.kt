package app.booking.navigation

import app.model.Action
import io.PlaceBookingCoordinatorImpl
import io.goToEditCard

/**
 * Bound reference to `goToEditCard` of the booking confirmation
 * navigator implemented by the place-booking coordinator.
 */
class GoToEditCardReference(
    private val receiver: PlaceBookingCoordinatorImpl,
) : ((Action.EditCard) -> Unit) {
    /**
     * This forwards the edit-card parameters unchanged. Navigation happens on whichever
     * coordinator instance was bound at construction.
     */
    override fun invoke(editCard: Action.EditCard) {
        receiver.goToEditCard(editCard)
    }
}
