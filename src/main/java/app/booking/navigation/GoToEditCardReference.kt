package app.booking.navigation

import app.model.Action as DomainNavigationParams
import io.PlaceBookingCoordinatorImpl
import io.goToEditCard

/**
 * Bound reference to `goToEditCard` of the booking confirmation
 * navigator implemented by the place-booking coordinator.
 */
class GoToEditCardReference(
    private val receiver: PlaceBookingCoordinatorImpl,
) : ((DomainNavigationParams.EditCard) -> Unit) {
    /**
     * This forwards the edit-card parameters unchanged. Navigation happens on whichever
     * coordinator instance was bound at construction.
     */
    override fun invoke(editCard: DomainNavigationParams.EditCard) {
        receiver.goToEditCard(editCard)
    }
}
