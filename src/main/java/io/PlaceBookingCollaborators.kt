/*
 * Implements the place-booking coordinator's collaborator interfaces over the current activity,
 * the preferences, the bookings API and the ride history. CurrentBookingFetcher remembers the id
 * of the last booking placed and prefers it when choosing which booking to show. BookingOffers
 * holds the fetched offers, the chosen one and the values sent with a booking. Its sync, decide
 * and check calls read the booking draft through a lambda on every call. The navigation wrappers
 * look up the current activity when they are called rather than holding one.
 */
package io

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import app.model.Action
import app.model.DomainEta
import booking.BookingHelper
import bookingdata.BookingFetcher
import bookings.BookingsApi
import bookings.Offer
import bookings.OfferRequest
import bookings.RoutePoint
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import com.belronex.unitedtaxis.R
import confirmation.BookingConfirmer
import errors.AppError
import events.EventChannel
import favourites.FavouriteRepository
import favourites.FavouritesLoader
import fe.Ride
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.withContext
import ml.OfferDecider
import navigator.AccountNavigator
import navigator.BookingNavigator
import navigator.CreditCardNavigator
import navigator.Delegate
import navigator.HomeNavigator
import notifier.BookingNotifier
import of.FareSyncer
import on.DataResult
import on.Result as Result2
import opener.UrlOpener
import outcome.Result
import prebooking.PreBookingChecker
import provider.ActivityProvider
import qi.HistoryRepository
import re.HistoryPageResult
import session.UserSessionGate
import state.StateController
import storage.PreferenceStore
import uievent.UiEvent
import vm.AddressUpdater
import vm.SettingsHandler
import java.time.ZonedDateTime

// The place-booking coordinator's collaborators, over what the app holds.

/** Clearing a progress or dialog state dismisses the dialogs the current activity shows. */
class ShownDialogsState<T>(private val activityProvider: ActivityProvider) : StateController<T> {
    override fun clear() {
        // Only dialogs among the activity's top-level fragments are dismissed. Allowing state loss
        // lets this run after the activity has saved its state.
        activityProvider.currentActivity()?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()
            ?.forEach { it.dismissAllowingStateLoss() }
    }
}

/**
 * The current booking, with its details: the one placed last while it waits for its payment, and followed after that
 * while it is in progress (a booking for later: while it is upcoming); else the first one in progress in the passenger's history.
 */
class CurrentBookingFetcher(private val historyRepository: HistoryRepository) : BookingFetcher {
    /**
     * This is kept across calls. Once a booking has been seen pending or needing authorisation, it
     * stays preferred even after it leaves that status.
     */
    private var placedId: String? = null

    override suspend fun fetchBooking(): DataResult<Ride> {
        val page = historyRepository.fetchPage(0)
        if (page is HistoryPageResult.Failure) return DataResult.Failed(page.error)
        // The cast expects Success whenever the result isn't Failure.
        val bookings = (page as HistoryPageResult.Success).bookings
        // The last matching booking on the first page wins. With no match, placedId keeps its
        // earlier value.
        bookings.lastOrNull { it.status == fe.BookingStatus.PENDING || it.status == fe.BookingStatus.AUTHORIZATION_REQUIRED }?.let { placedId = it.id }
        // Example: placedId "b" names a prebooking that isn't active, and an active "a" comes
        // first in the list. "b" is chosen, because prebookings qualify only as the placed
        // booking. Once "b" has ended, "a" is taken.
        val current = bookings.firstOrNull { (it.isActive || fe.BookingHelper.isPrebooking(it)) && it.id == placedId } ?: bookings.firstOrNull { it.isActive }
            ?: return DataResult.Failed(AppError(message = "no booking in progress"))
        // The chosen booking's details are fetched separately, and their success or failure is
        // passed on.
        return when (val details = historyRepository.fetchBooking(current.id)) {
            is Result2.Success -> DataResult.Succeeded(details.value)
            is Result2.Failure -> DataResult.Failed(details.error)
        }
    }

    override suspend fun refreshBooking() {
        // The result is dropped; the call still refreshes placedId.
        fetchBooking()
    }
}

class FavouritesReloader(private val repository: FavouriteRepository) : FavouritesLoader {
    override suspend fun load() {
        repository.getFavourites()
    }
}

/** Without a stored access token the passenger is sent to sign in (no token renewal is served). */
class SignedInSessionGate(private val preferences: PreferenceStore, private val activityProvider: ActivityProvider) : UserSessionGate {
    override suspend fun ensureSession() {
        // Only the presence of a value under ACCESS_TOKEN is checked, not whether that value is
        // valid.
        if (preferences.get("ACCESS_TOKEN") != null) return
        // Starting an activity needs the main thread. With no current activity, nothing happens.
        withContext(Dispatchers.Main) { activityProvider.currentActivity()?.let { it.startActivity(Intent(it, LoginActivity::class.java)) } }
    }
}

/** Each ETA event sent to the booking flow's channel. */
class EtaEvents(private val events: ReceiveChannel<DomainEta>) : EventChannel<DomainEta> {
    /**
     * Suspends until the channel delivers the next ETA; receive throws once the channel is closed.
     */
    override suspend fun awaitEvent(): DomainEta = events.receive()
}

/**
 * The booking's offers: the vehicles and fares the server offers for the draft's route (POST v1/offers), the one
 * chosen, the pending confirmation of a booking with it, and the check of the pre-booking's time.
 */
class BookingOffers(private val api: BookingsApi, private val times: TimeRepository, private val draft: () -> BookingHelper?) :
    FareSyncer, BookingConfirmer, PreBookingChecker, OfferDecider {
    var offers: List<Offer> = emptyList()
        private set
    var currency: String? = null
        private set
    var chosen: Offer? = null
        private set
    /** The promo code given on the offer page (its fares are asked with it), and the notes for the driver. */
    var couponCode: String? = null
    var notes: String? = null
    /** The values given for the fleet's custom fields, and an airport pickup's flight details, sent with the booking. */
    var customFields: Map<String, String>? = null
    var flightInfo: requests.FlightRequest? = null
    /** The chosen offer and its fare, waiting to be booked. */
    var pendingConfirmation: Offer? = null
        private set

    /** Fetches the fares for the draft's route again; the chosen vehicle stays chosen (with its new fare) while offered. */
    override suspend fun sync() {
        // Without a draft or a pickup address nothing is fetched, and the previous offers remain.
        val booking = draft() ?: return
        val pickup = booking.pickupAddress ?: return
        val response = try {
            api.fetchOffers(OfferRequest(pickup.toRoutePoint(), booking.destinationAddress?.toRoutePoint(), couponCode))
        } catch (e: Exception) {
            // Any exception keeps the previous offers, currency and choice, just as an
            // unsuccessful or bodiless response does below.
            return
        }
        val body = response.body()?.takeIf { response.isSuccessful } ?: return
        offers = body.offers
        currency = body.currency
        // Example: with "x" chosen and new offers [w, x], x stays chosen with its new fare. If x
        // is no longer offered, chosen becomes null, and a null choice stays null.
        chosen = offers.firstOrNull { it.id == chosen?.id }
        // This also undoes an earlier reset.
        pendingConfirmation = chosen
    }

    /** Chooses the offer with [offerId]; null (or an id no longer offered) chooses the first, the default. */
    override suspend fun decide(offerId: String?) {
        // Offers are fetched only when none are held yet. If that fetch also fails, chosen becomes
        // null.
        if (offers.isEmpty()) sync()
        // Example: with offers [a, b], the id "c" or a null id chooses a.
        chosen = offers.firstOrNull { it.id == offerId } ?: offers.firstOrNull()
        pendingConfirmation = chosen
    }

    override fun reset() {
        // Only the pending confirmation is dropped; the chosen offer stays chosen.
        pendingConfirmation = null
    }

    /** A pre-booking whose time has passed can't be booked for it: the draft is booked for now instead. */
    override suspend fun check() {
        val booking = draft() ?: return
        val time = booking.pickupTime ?: return
        // With BookingTimes, a time more than a minute in the past fails, which turns the draft
        // into a booking for now.
        if (times.fetchTime(time) is DataResult.Failed) booking.pickupTime = null
    }

    /**
     * Missing coordinates become a null latitude and longitude.
     */
    private fun DomainAddress.toRoutePoint() = RoutePoint(description, coordinates?.latitude, coordinates?.longitude)
}

/** No screen event kind is defined yet, so each maps to Other. */
class HomeEventMapper : HomeNavigator {
    override fun mapEvent(event: UiEvent): Result = Result.Other
}

/** Navigates the booking screen's graph to the destination with that route. */
class BookingGraphDelegate(private val activityProvider: ActivityProvider) : Delegate {
    override fun navigate(route: String, args: Bundle?) {
        val controller = try {
            activityProvider.currentActivity()?.findNavController(R.id.activity_booking_nav_host)
        } catch (e: IllegalStateException) {
            // A lookup that throws IllegalStateException is treated the same as having no
            // activity.
            null
        } ?: return
        // A route that isn't in the graph is ignored. Otherwise the route's node id is navigated
        // to with the given arguments.
        controller.graph.findNode(route)?.let { controller.navigate(it.id, args) }
    }
}

/** Hands actions and favourite params to the next screen through the navigation-params holder. */
class BookingFlowParams(private val handler: settings.SettingsHandler) : CreditCardNavigator, AccountNavigator, AddressUpdater, SettingsHandler {
    override suspend fun handleEvent(action: Action?) {
        // A null action is ignored.
        action?.let(handler::handle)
    }

    override fun update(params: Action.CreateFavourite) = handler.handle(params)
}

class ExternalLinks(private val urlOpener: UrlOpener) : BookingNavigator {
    override fun openExternal(url: String) = urlOpener.openUrl(url)
}

/** A booking can be made for the asked time (null: now) when it is not in the past. */
class BookingTimes : TimeRepository {
    override suspend fun fetchTime(time: ZonedDateTime?): DataResult<ZonedDateTime> {
        val asked = time ?: ZonedDateTime.now()
        // There is one minute of grace. With now at 10:00, 9:59:30 succeeds and 9:58 fails. The
        // answer is the asked time itself, not a rounded one.
        return if (asked.isBefore(ZonedDateTime.now().minusMinutes(1))) DataResult.Failed(AppError(message = "time in the past"))
            else DataResult.Succeeded(asked)
    }

    /**
     * Only an end before the start fails. Otherwise only the start is checked, so a null start
     * means now and the end itself is never checked against the present.
     */
    override suspend fun fetchRange(start: ZonedDateTime?, end: ZonedDateTime?): DataResult<ZonedDateTime> =
        if (start != null && end != null && end.isBefore(start)) DataResult.Failed(AppError(message = "empty range")) else fetchTime(start)
}

/** The coordinator's host, phone-number and notifier roles declare no members. */
class BookingFlowRoles : HostNavigator, PhoneNumberFactory, BookingNotifier
