/*
 * Adapts BookingConfirmationNavigator.goToCreateFavourite into a one-argument callback whose
 * single argument carries the create-favourite action.
 */
package app.booking.navigation

import app.model.Action
import bookingflow.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.j_2

class GoToCreateFavouriteFunction(coordinator: PlaceBookingCoordinatorImpl) :
    j_2(1, coordinator, BookingConfirmationNavigator::class.java, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V", 0),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (this.receiver as BookingConfirmationNavigator).goToCreateFavourite(p1 as Action.CreateFavourite)
        return Unit
    }
}
