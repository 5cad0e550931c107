/*
 * Drives the booking flow's screen changes for two navigator interfaces at once. Most callbacks
 * post a clear of one of two state controllers onto the UI thread of whatever activity
 * ActivityProvider currently returns, and do nothing when there is none. The longer suspend flows
 * run a shared prelude: ensure the session, load favourites, clear both controllers and sync
 * fares. They then fetch the booking and branch on its status and driver search state. Navigation
 * goes through the nav controller found for the booking nav host, through started activities, or
 * through the injected navigators. The controller clears inside those preludes run on the calling
 * coroutine's thread, while the others go through runOnUiThread.
 */
package io

import provider.ActivityProvider
import app.model.Action
import app.model.DomainEta
import bookingdata.BookingFetcher
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.presentation.AddressFieldType
import com.belronex.unitedtaxis.R
import common.NavigationTargets
import common.SafeLet
import confirmation.BookingConfirmer
import events.EventChannel
import favourites.FavouritesLoader
import ml.OfferDecider
import navigator.AccountNavigator
import navigator.BookingConfirmationNavigator
import navigator.BookingNavigator
import navigator.CreditCardNavigator
import navigator.Delegate
import navigator.HomeNavigator
import notifier.BookingNotifier
import of.FareSyncer
import on.DataResult
import outcome.Result
import prebooking.PreBookingChecker
import ride.BookingHelper
import fe.BookingStatus
import session.UserSessionGate
import state.StateController
import uievent.UiEvent
import vm.AddressUpdater
import vm.SettingsHandler
import java.time.ZonedDateTime
import android.content.Intent
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity
import android.net.Uri
import android.provider.Settings
import kotlin.coroutines.Continuation

/**
 * Implements both BookingConfirmationNavigator interfaces, so one instance serves the confirmation
 * flow and the bookingflow prebooking edit. Parameters without val are only available during
 * construction and are not kept as properties. activityHolder is internal, so code in the same
 * module can reach the current activity through it.
 */
class PlaceBookingCoordinatorImpl(

    private val progressController: StateController<Any>,

    private val dialogController: StateController<Boolean>,

    private val bookingFetcher: BookingFetcher,

    private val favouritesLoader: FavouritesLoader,

    private val userSessionGate: UserSessionGate,

    private val fareSyncer: FareSyncer,

    private val eventChannel: EventChannel<DomainEta>,

    private val bookingConfirmer: BookingConfirmer,

    private val preBookingChecker: PreBookingChecker,

    private val offerDecider: OfferDecider,

    private val homeNavigator: HomeNavigator,

    hostNavigator: HostNavigator,

    private val rideNavigator: Delegate,

    private val bookingFlow: CreditCardNavigator,

    phoneNumberFactory: PhoneNumberFactory,

    private val deliveryNavigator: AccountNavigator,

    private val bookingNavigator: BookingNavigator,

    private val addressUpdater: AddressUpdater,

    settingsHandler: SettingsHandler,

    bookingNotifier: BookingNotifier,

    internal val activityHolder: ActivityProvider,

    private val analyticsTracker: TimeRepository,

    private val appSettingsLauncher: ElnoViaDependencies
) : BookingConfirmationNavigator, bookingflow.BookingConfirmationNavigator {

    /**
     * This is the pattern of the show and on callbacks below: their arguments do not change the
     * work. Each posts a single clear of progressController or dialogController to the UI thread,
     * and when currentActivity() is null the call is dropped without error.
     */
    override fun showFareUpdate() {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    /**
     * Posts a dialog clear. onBookingConfirmed, onPreBookingUpdateSucceeded and onPaymentResolved
     * use it as their go-home outcome.
     */
    fun navigateToHome() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    /**
     * The pre-booking check runs to completion before a null event reaches the account navigator,
     * so the navigation never starts while the check is still suspended.
     */
    override suspend fun goToDelivery() {
        preBookingChecker.check()
        deliveryNavigator.handleEvent(null)
    }

    /**
     * Nothing proceeds until the event channel yields, and the session, favourites and fare sync
     * all finish before the booking is read. Outcomes: a failed fetch does nothing, an upcoming
     * booking goes home, a search state with ordinal 0 or 1 clears progress, and anything else
     * continues to goToElnoVia.
     */
    override suspend fun onBookingConfirmed() {
        eventChannel.awaitEvent()
        userSessionGate.ensureSession()
        favouritesLoader.load()
        // These two clears run directly on the coroutine's thread, not through runOnUiThread.
        progressController.clear()
        dialogController.clear()
        fareSyncer.sync()

        val result = bookingFetcher.fetchBooking()

        // Only Succeeded carries a value; any other DataResult ends the flow with no UI change.
        if (result !is DataResult.Succeeded) {
            return
        }

        val ride = result.value

        // Status is checked before the search state, so an upcoming booking goes home even if it
        // also carries a search state.
        if (ride.status == BookingStatus.UPCOMING_BOOKING) {

            navigateToHome()
            return
        }

        // Only the first two driver search states (ordinals 0 and 1) are handled here.
        val searchState = ride.driverSearchState
        // For example, ordinal 1 clears progress and stops, while ordinal 2 falls through to
        // goToElnoVia, as does a ride whose search state is null.
        if (searchState != null && searchState.ordinal <= 1) {
            activityHolder.currentActivity()?.runOnUiThread {

                progressController.clear()
            }
            return
        }

        // goToElnoVia fetches the booking again rather than reusing ride.
        goToElnoVia()
    }

    /**
     * A failed fetch stops here. With both pickup and dropoff present, showCancelConfirmation
     * clears progress. With either one missing, awaitDriverArrival asks offerDecider to decide
     * with null.
     */
    override suspend fun onFavSelectedFromPickup() {
        val result = bookingFetcher.fetchBooking()

        if (result !is DataResult.Succeeded) {
            return
        }

        val ride = result.value

        val pickup = ride.pickupAddress
        val dropoff = ride.dropoffAddress
        // A null result means the block did not run.
        val handled = SafeLet.letBoth(pickup, dropoff) { _, _ -> showCancelConfirmation() }

        if (handled == null) {
            awaitDriverArrival()
        }
    }

    override fun showEtaNotice(text: String?, subtitle: String?) {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    /**
     * Returns null when no activity is current, or when the lookup for activity_booking_nav_host
     * throws IllegalArgumentException or IllegalStateException. Callers chain navigate and
     * popBackStack with ?., so a missing controller skips the step instead of crashing.
     */
    fun findNavController(): k4.l_2? {
        val activity = activityHolder.currentActivity() ?: return null
        return try {
            androidx.room.m_2.d0(activity, R.id.activity_booking_nav_host)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }

    /** The offer page's payment row: the account's payment methods, to choose the booking's or add a card. */
    fun goToPaymentSelector() = onUiThread { findNavController()?.navigate(R.id.offer_payment_method_list) }

    /** The payment methods close (a method chosen, or the sheet left): back to the offer page. */
    fun dismissPaymentSelector() = onUiThread { findNavController()?.popBackStack(R.id.offer_payment_method_list, true) }

    /** The payment methods' Add card: the add-card flow, back to the payment methods when it ends. */
    fun goToAddCreditCard() = onUiThread { activityHolder.currentActivity()?.let { it.startActivity(Intent(it, AddCardFlowActivity::class.java)) } }

    /** A card row's actions (edit, delete). */
    fun goToCreditCardActions(card: DomainCard) =
        onUiThread { findNavController()?.navigate(R.id.offer_credit_card_actions, androidx.core.os.bundleOf("card" to card)) }

    /** The custom fields the fleet requires with the booking, asked before it goes. */
    override fun goToCustomFields() = onUiThread { findNavController()?.navigate(R.id.offer_custom_fields) }

    /** The custom fields are left: back to the offer page. */
    fun onCustomFieldsDismissed() = onUiThread { findNavController()?.popBackStack(R.id.offer_custom_fields, true) }

    /** An airport pickup's flight, asked before the booking goes. */
    override fun goToCaltaRix() = onUiThread { findNavController()?.navigate(R.id.offer_caltarix) }

    /** The flight form is left (or saved): back to the offer page. */
    fun onCaltaRixDismissed() = onUiThread { findNavController()?.popBackStack(R.id.offer_caltarix, true) }

    /**
     * Shared by the navigation methods above. Per Activity.runOnUiThread, the step runs at once if
     * already on the UI thread and is posted otherwise. It is dropped when no activity is current.
     */
    private fun onUiThread(step: () -> Unit) {
        activityHolder.currentActivity()?.runOnUiThread(step)
    }

    /**
     * Same prelude as onBookingConfirmed, except the booking is refreshed right after the event
     * arrives and no fetch result is examined. It ends with a UI-thread progress clear whenever an
     * activity is current.
     */
    suspend fun goBackToPickup() {
        eventChannel.awaitEvent()
        bookingFetcher.refreshBooking()
        userSessionGate.ensureSession()
        favouritesLoader.load()
        progressController.clear()
        dialogController.clear()
        fareSyncer.sync()

        activityHolder.currentActivity()?.runOnUiThread {

            progressController.clear()
        }
    }

    override fun showSearchingDriver() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    override fun showErrorDialog() {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    /**
     * Both clears sit in one UI-thread block, so they run back to back in this order.
     */
    override suspend fun dismissDialogs() {
        activityHolder.currentActivity()?.runOnUiThread {

            progressController.clear()
            dialogController.clear()
        }
    }

    /**
     * Suspends until appSettingsLauncher's own awaitConfirmation returns.
     */
    override suspend fun awaitConfirmation() {
        appSettingsLauncher.awaitConfirmation()
    }

    override fun showCancellationFee() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    override fun showDriverUnavailable() {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override suspend fun showWaitTimeout() {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override fun showPriceBreakdown() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    override fun showMessage(message: String?) {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override fun showSurge() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    /**
     * The Result comes from homeNavigator unchanged.
     */
    override fun mapEvent(event: UiEvent): Result = homeNavigator.mapEvent(event)

    override fun showCancelled() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    override suspend fun showCancelBooking() {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override fun showAvailabilityNotice() {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override fun showPaymentScreen() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    override fun showAirportBanner() {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override fun showTrafficWarning() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    override fun showTimeoutError() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    override fun showCreditCardRequired() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    override fun showBookingError(bookingId: String?) {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override fun showPaymentError() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    override fun showUnsupported() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    /**
     * Both time lookups pass their bounds, null included, straight to analyticsTracker and return
     * its DataResult as is.
     */
    override suspend fun fetchAvailableTime(time: ZonedDateTime?): DataResult<ZonedDateTime> = analyticsTracker.fetchTime(time)

    override suspend fun fetchAvailableTimes(start: ZonedDateTime?, end: ZonedDateTime?): DataResult<ZonedDateTime> = analyticsTracker.fetchRange(start, end)

    override fun onCardAdded(card: DomainCard) {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override suspend fun showPickupTooFar() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    override fun showOutOfService() {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override fun showArrivalNotice() {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override suspend fun showAddressField(type: AddressFieldType?, visible: Boolean) {
        activityHolder.currentActivity()?.runOnUiThread {

            progressController.clear()
        }
    }

    override fun showAddressSearch() {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    /**
     * finish() applies to whichever activity is current; with none, nothing happens.
     */
    override suspend fun finishActivity() {
        activityHolder.currentActivity()?.finish()
    }

    override suspend fun onReturnToPickup() = goBackToPickup()

    /**
     * The dialog clear is posted first and then the full offer-dismissed flow runs. Depending on
     * the calling thread, the posted clear may run before or after that flow's direct clears.
     */
    override suspend fun onBookingStarted() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
        onOfferScreenDismissed()
    }

    override fun showSessionTimeout() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    override fun onFavouriteSelected(favourite: DomainFavourite) {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override fun onFleetChanged(fleetId: String) {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override fun showSupportChat() {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    /**
     * Hands a null event to the credit card navigator.
     */
    override suspend fun refreshBookings() = bookingFlow.handleEvent(null)

    override fun onCardSelected(card: Action.EditCard) {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override fun openUrl(url: String) = bookingNavigator.openExternal(url)

    override suspend fun onPaymentResolved() = navigateToHome()

    override fun showPaymentFailure() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    override fun openAppSettings() {
        // With no current activity, no settings screen opens.
        val activity = activityHolder.currentActivity() ?: return
        // The intent comes from appSettingsLauncher. Its result returns to this activity's
        // onActivityResult under request code 999.
        activity.startActivityForResult(appSettingsLauncher.openAppSettings(), 999)
    }

    /** The app's own page of the system settings, where its permissions are granted. */
    override fun goToAppSettings() {
        val activity = activityHolder.currentActivity() ?: return
        // The package URI is built from the current activity's packageName, so the details page
        // shown is this app's.
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }

    /** Opens the location settings without suspending, so the result is returned at once. */
    override fun goToLocationSettings(continuation: Continuation<*>): Any? {
        // Starts the same intent that openAppSettings uses, but with startActivity, so no result
        // comes back to the activity.
        activityHolder.currentActivity()?.startActivity(appSettingsLauncher.openAppSettings())
        return Unit
    }

    override fun onSessionExpired() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
        // The navigator call runs at once on the calling thread while the dialog clear is only
        // posted, so navigation can be requested before the clear runs.
        rideNavigator.navigate(NavigationTargets.target, null)
    }

    /**
     * Unlike onBookingConfirmed, this does not wait on the event channel. After the shared
     * prelude, offerDecider decides with null and the booking is refreshed before the final
     * progress clear on the UI thread.
     */
    override suspend fun onOfferScreenDismissed() {
        userSessionGate.ensureSession()
        favouritesLoader.load()
        progressController.clear()
        dialogController.clear()
        fareSyncer.sync()

        offerDecider.decide(null)

        bookingFetcher.refreshBooking()

        activityHolder.currentActivity()?.runOnUiThread {

            progressController.clear()
        }
    }

    override suspend fun dismissOfferScreen() {}

    /**
     * Passes the favourite-creation action to addressUpdater and returns its result.
     */
    override fun updateAddressParams(params: Action.CreateFavourite) = addressUpdater.update(params)

    override fun onCardRemoved(card: Action.EditCard) {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    /**
     * Follows onBookingConfirmed's tail without the prelude or the search-state check. Here a
     * failed fetch also goes home instead of stopping silently, and any booking that is not
     * upcoming goes to goToElnoVia.
     */
    override suspend fun onPreBookingUpdateSucceeded() {
        val result = bookingFetcher.fetchBooking()

        if (result !is DataResult.Succeeded) {
            navigateToHome()
            return
        }

        val ride = result.value

        if (ride.status == BookingStatus.UPCOMING_BOOKING) {

            navigateToHome()
            return
        }

        goToElnoVia()
    }

    // The booking screen's prebooking edit (bookingflow.BookingConfirmationNavigator; its steps in PrebookingSteps.kt).
    override fun goToDate() = onUiThread { findNavController()?.navigate(R.id.edit_prebooking_date_fragment) }
    override suspend fun goToCancellationReasons() = showPrebookingCancellationReasons()
    override suspend fun onEditPrebookingDismissed() = closePrebookingEdit()
    // The edit's address searches, vehicle list and flight form are not in the build (README): their rows open nothing.
    override fun goToPickupSearch() {}
    override fun goToDestinationSearch() {}
    override fun goToSetViaAddress(id: String) {}
    override fun goToEditPrebookingFlightInfoSelection() {}
    override fun goToEditPrebookingVehicleSelection(vehicleName: String) {}

    /** The booking placed last (the one the prebooking confirmation shows). */
    internal suspend fun placedBooking() = bookingFetcher.fetchBooking()

    /**
     * Only asks offerDecider to decide with a null argument. onFavSelectedFromPickup reaches it
     * when an address is missing.
     */
    override suspend fun awaitDriverArrival() {
        offerDecider.decide(null)
    }

    override fun showBookingById(id: String) {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override suspend fun showPromoBanner() {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    /**
     * Fetches the booking on its own, and a failed result does nothing. isTrackable picks the
     * branch, and each branch posts a dialog clear to the UI thread.
     */
    suspend fun goToElnoVia() {
        val result = bookingFetcher.fetchBooking()

        if (result is DataResult.Succeeded) {

            if (BookingHelper.isTrackable(result.value)) {
                activityHolder.currentActivity()?.runOnUiThread {

                    dialogController.clear()
                }
            } else {
                activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
            }
        }
    }

    override suspend fun showCancelConfirmation() {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override fun showFleetUnavailable(fleetId: String) {
        activityHolder.currentActivity()?.runOnUiThread { dialogController.clear() }
    }

    override fun showDriverNotFound() {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    /**
     * bookingConfirmer.reset() runs for every action, including null and unmatched ones, before
     * dispatch. An ElnoVia action goes to goToElnoVia. A BookingRating passes its bookingId to
     * showBookingError, which clears progress. Anything else stops after the reset.
     */
    override suspend fun handleEvent(action: Action?) {
        bookingConfirmer.reset()

        when (action) {

            is Action.ElnoVia -> goToElnoVia()
            is Action.BookingRating -> showBookingError(action.bookingId)
            else -> Unit
        }
    }

    override fun showRetryPrompt() {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override fun showRideInfo() {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }

    override fun showBookingDetails() {
        activityHolder.currentActivity()?.runOnUiThread { progressController.clear() }
    }
}
