/*
 * Exposes FavouritesNavigator.goToFeesTooltip as a one-argument callback built from a
 * HistoryCoordinatorImpl, taking the booking pricing to show.
 */
package app.booking.navigation

import app.history.navigation.FavouritesNavigator
import app.history.navigation.HistoryCoordinatorImpl
import com.belronex.core.domain.model.booking.DomainBookingPricing
import kotlin.jvm.internal.j_2

class GoToFeesTooltipFunction(coordinator: HistoryCoordinatorImpl) :
    j_2(1, coordinator, FavouritesNavigator::class.java, "goToFeesTooltip", "goToFeesTooltip(Lcom/belronex/core/domain/model/booking/DomainBookingPricing;)V", 0),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (this.receiver as FavouritesNavigator).goToFeesTooltip(p1 as DomainBookingPricing)
        return Unit
    }
}
