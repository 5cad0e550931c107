package io

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import app.model.Action
import app.model.DomainEta
import bookingdata.BookingFetcher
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
        activityProvider.currentActivity()?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()
            ?.forEach { it.dismissAllowingStateLoss() }
    }
}

/** The current booking: the first one in progress in the passenger's history, with its details. */
class CurrentBookingFetcher(private val historyRepository: HistoryRepository) : BookingFetcher {
    override suspend fun fetchBooking(): DataResult<Ride> {
        val page = historyRepository.fetchPage(0)
        if (page is HistoryPageResult.Failure) return DataResult.Failed(page.error)
        val current = (page as HistoryPageResult.Success).bookings.firstOrNull { it.isActive }
            ?: return DataResult.Failed(AppError(message = "no booking in progress"))
        return when (val details = historyRepository.fetchBooking(current.id)) {
            is Result2.Success -> DataResult.Succeeded(details.value)
            is Result2.Failure -> DataResult.Failed(details.error)
        }
    }

    override suspend fun refreshBooking() {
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
        if (preferences.get("ACCESS_TOKEN") != null) return
        withContext(Dispatchers.Main) { activityProvider.currentActivity()?.let { it.startActivity(Intent(it, LoginActivity::class.java)) } }
    }
}

/** Each ETA event sent to the booking flow's channel. */
class EtaEvents(private val events: ReceiveChannel<DomainEta>) : EventChannel<DomainEta> {
    override suspend fun awaitEvent(): DomainEta = events.receive()
}

/** The server calls for fares, offers, pre-booking checks and confirmation are not available yet. */
class UnavailableBookingSteps : FareSyncer, BookingConfirmer, PreBookingChecker, OfferDecider {
    override suspend fun sync() {}

    override fun reset() {}

    override suspend fun check() {}

    override suspend fun decide(offerId: String?) {}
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
            null
        } ?: return
        controller.graph.findNode(route)?.let { controller.navigate(it.id, args) }
    }
}

/** Hands actions and favourite params to the next screen through the navigation-params holder. */
class BookingFlowParams(private val handler: settings.SettingsHandler) : CreditCardNavigator, AccountNavigator, AddressUpdater, SettingsHandler {
    override suspend fun handleEvent(action: Action?) {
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
        return if (asked.isBefore(ZonedDateTime.now().minusMinutes(1))) DataResult.Failed(AppError(message = "time in the past"))
            else DataResult.Succeeded(asked)
    }

    override suspend fun fetchRange(start: ZonedDateTime?, end: ZonedDateTime?): DataResult<ZonedDateTime> =
        if (start != null && end != null && end.isBefore(start)) DataResult.Failed(AppError(message = "empty range")) else fetchTime(start)
}

/** The coordinator's host, phone-number and notifier roles declare no members. */
class BookingFlowRoles : HostNavigator, PhoneNumberFactory, BookingNotifier
