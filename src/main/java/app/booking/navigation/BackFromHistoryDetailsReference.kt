package app.booking.navigation

import app.history.navigation.HistoryCoordinatorImpl

/**
 * Bound reference to `onBackFromHistoryDetails` of the history coordinator.
 */
class BackFromHistoryDetailsReference(
    private val receiver: HistoryCoordinatorImpl,
) : (() -> Unit) {
    /**
     * This takes no arguments and calls the bound history coordinator's back action each time.
     */
    override fun invoke() {
        receiver.onBackFromHistoryDetails()
    }
}
