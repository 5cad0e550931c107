/*
 * Exposes the history coordinator's showPricing as a function of a booking's pricing.
 */
package app.modules

import app.history.navigation.HistoryCoordinator
import com.belronex.core.domain.model.booking.DomainBookingPricing

/** Shows a past booking's fees through the history coordinator. */
class ShowPricingFunction(private val coordinator: HistoryCoordinator) : (DomainBookingPricing) -> Unit {
    /**
     * Passes the pricing object on unchanged and returns showPricing's result.
     */
    override fun invoke(p1: DomainBookingPricing) = coordinator.showPricing(p1)
}
