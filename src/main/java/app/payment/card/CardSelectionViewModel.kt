/*
 * Card-editing view model that forwards each injected dependency by name to EditCardViewModel. Its
 * only change to the base behaviour is that saving a card also calls requestDismiss. It holds no
 * state of its own, so all card editing, deletion and navigation logic stays in the base class.
 */
package app.payment.card

import android.app.Application
import app.analytics.Analytics
import app.booking.navigation2.BookingNavigator
import app.bookings.BookingRepository
import app.carddelete.CardDeleteUseCase
import app.cardedit.EditCardViewModel
import app.cards.CardUseCase
import app.core.BookingRouter
import tracking.DispatcherProvider
import app.preferences.Preferences
import app.trips.TripRepository
import com.belronex.core.domain.model.payment.DomainCard

/**
 * Takes exactly the ten dependencies the base constructor needs and adds no fields.
 */
class CardSelectionViewModel(
    application: Application,
    cardUseCase: CardUseCase,
    cardDeleteUseCase: CardDeleteUseCase,
    preferences: Preferences,
    bookingRepository: BookingRepository,
    tripRepository: TripRepository,
    navigator: BookingNavigator,
    analytics: Analytics,
    dispatcherProvider: DispatcherProvider,
    bookingRouter: BookingRouter,
) : EditCardViewModel(
    application = application,
    cardUseCase = cardUseCase,
    cardDeleteUseCase = cardDeleteUseCase,
    preferences = preferences,
    bookingRepository = bookingRepository,
    tripRepository = tripRepository,
    navigator = navigator,
    analytics = analytics,
    dispatcherProvider = dispatcherProvider,
    bookingRouter = bookingRouter,
) {

    override fun onCardSaved(card: DomainCard) {
        super.onCardSaved(card)
        // Called after super.onCardSaved so the base class finishes handling the card before
        // dismissal is requested.
        requestDismiss()
    }
}
