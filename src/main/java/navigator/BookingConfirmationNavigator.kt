/*
 * Declares every call the place-booking flow makes into its screen layer: dialogs and notices,
 * moves between screens, and handlers for the passenger's picks of a card, favourite or fleet.
 * Suspend members must be called from a coroutine; the rest are plain calls. Only the two time
 * lookups, mapEvent and the Continuation-taking member return a value. Every other member is a
 * command whose outcome the caller never reads.
 */
package navigator

import app.model.Action
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.presentation.AddressFieldType
import on.DataResult
import outcome.Result
import uievent.UiEvent
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation

/** The booking flow's navigation and screen-state calls, as the place-booking coordinator answers them. */
interface BookingConfirmationNavigator {
    fun showFareUpdate()
    suspend fun goToDelivery()
    suspend fun onBookingConfirmed()
    suspend fun onFavSelectedFromPickup()
    fun showEtaNotice(text: String?, subtitle: String?)
    fun showSearchingDriver()
    fun showErrorDialog()
    suspend fun dismissDialogs()
    suspend fun awaitConfirmation()
    fun showCancellationFee()
    fun showDriverUnavailable()
    suspend fun showWaitTimeout()
    fun showPriceBreakdown()
    fun showMessage(message: String?)
    fun showSurge()
    /**
     * Maps a UiEvent to an outcome Result synchronously.
     */
    fun mapEvent(event: UiEvent): Result
    fun showCancelled()
    suspend fun showCancelBooking()
    fun showAvailabilityNotice()
    fun showPaymentScreen()
    fun showAirportBanner()
    fun showTrafficWarning()
    fun showTimeoutError()
    fun showCreditCardRequired()
    fun showBookingError(bookingId: String?)
    fun showPaymentError()
    fun showUnsupported()
    /**
     * A nullable time is accepted, and the answer is a DataResult of a time that the booking flow
     * must unwrap.
     */
    suspend fun fetchAvailableTime(time: ZonedDateTime?): DataResult<ZonedDateTime>
    /**
     * Both range bounds may be null, and the answer is one time, not a list.
     */
    suspend fun fetchAvailableTimes(start: ZonedDateTime?, end: ZonedDateTime?): DataResult<ZonedDateTime>
    fun onCardAdded(card: DomainCard)
    suspend fun showPickupTooFar()
    fun showOutOfService()
    fun showArrivalNotice()
    suspend fun showAddressField(type: AddressFieldType?, visible: Boolean)
    fun showAddressSearch()
    suspend fun finishActivity()
    suspend fun onReturnToPickup()
    suspend fun onBookingStarted()
    fun showSessionTimeout()
    /**
     * Picks arrive as values: the chosen favourite as an object, while onFleetChanged below gets
     * the fleet by id only.
     */
    fun onFavouriteSelected(favourite: DomainFavourite)
    fun onFleetChanged(fleetId: String)
    fun showSupportChat()
    suspend fun refreshBookings()
    /**
     * Takes only the EditCard variant of Action, as onCardRemoved does.
     */
    fun onCardSelected(card: Action.EditCard)
    fun openUrl(url: String)
    suspend fun onPaymentResolved()
    fun showPaymentFailure()
    fun openAppSettings()
    fun goToAppSettings()
    /** Compiled suspend form, as its function-reference wrappers call it. */
    fun goToLocationSettings(continuation: Continuation<*>): Any?
    fun onSessionExpired()
    suspend fun onOfferScreenDismissed()
    suspend fun dismissOfferScreen()
    /**
     * Takes only the CreateFavourite variant of Action.
     */
    fun updateAddressParams(params: Action.CreateFavourite)
    fun onCardRemoved(card: Action.EditCard)
    suspend fun onPreBookingUpdateSucceeded()
    suspend fun awaitDriverArrival()
    fun showBookingById(id: String)
    suspend fun showPromoBanner()
    suspend fun showCancelConfirmation()
    fun showFleetUnavailable(fleetId: String)
    fun showDriverNotFound()
    suspend fun handleEvent(action: Action?)
    fun showRetryPrompt()
    fun showRideInfo()
    fun showBookingDetails()
    fun goToCustomFields()
    fun goToCaltaRix()
}
