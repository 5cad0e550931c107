/*
 * Defines the contracts of the history flow: the coordinator that screens call, the host activity
 * it drives, and the small sources, handlers and mappers it is built from. Two Result types appear
 * here. on.Result, imported as Result2, carries a value or a failure from fetches. outcome.Result
 * is what a booking event maps to.
 */
package app.history.navigation

import app.model.Action
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavourite
import fe.Ride
import java.time.ZonedDateTime
import on.Result as Result2
import outcome.Result

/**
 * Several of these calls pair with a host call of the same purpose further down.
 */
interface HistoryCoordinator {
    fun showPricing(pricing: DomainBookingPricing)
    fun showProgress()
    fun navigateBack()
    suspend fun onPreBookingUpdateSucceeded()
    fun showMessage(message: String)
    fun forwardFilterParams(params: Action.CreateFavourite)
    fun forwardSearchParams(params: Action.EditFavourite)
    fun closeScreen()
    fun navigateToFleet(fleetId: String)
    fun showBookingList()
    fun showEmptyState()
    suspend fun showRebook()
    fun showCancelDialog()
    /**
     * The action may be null.
     */
    suspend fun setNavGraph(action: Action?)
    fun showRateDialog()
    fun showBookingDetails(booking: Ride)
    fun showFilters()
    fun showFavourite(favourite: DomainFavourite)
    fun showEditBooking(booking: Ride)
    suspend fun goToElnoVia(ride: Ride)
    /**
     * Both slot calls answer in Result2, the same shape TimeRepository returns, so they can pass
     * its answers straight through.
     */
    suspend fun fetchPrebookingSlot(time: ZonedDateTime): Result2<ZonedDateTime>
    suspend fun fetchPrebookingSlotRange(time: ZonedDateTime, timeInterval: ZonedDateTime): Result2<ZonedDateTime>
    fun showSupportChat()
    fun showInvoice()
    fun showHelp()
    suspend fun onBackFromEditPrebooking()
    /**
     * This is non-suspending and returns outcome.Result, the same signature as EventMapper.map.
     */
    fun mapBookingEvent(event: BookingEvent): Result
    fun showCancelledBookings()
    fun navigateToBooking(id: String)
    fun showReceipt()
    fun showDriverInfo()
    suspend fun refreshHistory()
    fun showDeleteDialog()
    fun showPrebookingsTab()
}

/** The history screen host the coordinator drives (implemented by the history activity). */
interface MainActivity {
    fun navigateToPricing(pricing: DomainBookingPricing, coordinator: HistoryCoordinator)
    fun showProgress()
    fun popBackStack()
    fun showError()
    fun showInfo()
    fun showMessage(message: String)
    fun navigateToFleet(fleetId: String, coordinator: HistoryCoordinator)
    fun showBookingList()
    fun showEmptyState()
    fun showRebook()
    fun showCancelDialog()
    fun showRateDialog()
    fun showBooking(booking: Ride)
    /**
     * This overload takes only an id, while the one above takes a loaded ride.
     */
    fun showBooking(id: String)
    fun showPrebookingDetails(booking: Ride)
    fun showFilters()
    fun showFavourite(favourite: DomainFavourite, coordinator: HistoryCoordinator)
    fun showEditPreBooking(booking: Ride, coordinator: HistoryCoordinator)
    fun showSupportChat()
    fun showInvoice()
    fun showHelp()
    fun onBackFromEditPrebooking()
    fun showCancelledBookings()
    fun showReceipt()
    fun showDriverInfo()
    fun showBookingHistory()
    fun showDeleteDialog()
    fun showPrebookingsTab()
}

/**
 * Fetching returns Result2, but refreshing returns nothing, so a failed refresh is not reported
 * through this interface.
 */
interface BookingSource {
    suspend fun fetchBooking(): Result2<Ride>
    suspend fun refreshBookings()
}

interface PricingSource {
    suspend fun refreshPricing()
}

interface BookingRepository {
    suspend fun updateBooking(booking: Ride)
}

/**
 * A marker with no members, so any class can serve as an event.
 */
interface BookingEvent

interface EventMapper {
    fun map(value: BookingEvent): Result
}

/**
 * This shares the name handle with SettingsHandler and differs only in the Action subtype, so one
 * class can implement both as overloads.
 */
interface ParamsHandler {
    fun handle(params: Action.CreateFavourite)
}

interface SettingsHandler {
    fun handle(params: Action.EditFavourite)
}

/**
 * It suspends, so a navigation can wait on work before it finishes.
 */
interface ElnoViaNavigator {
    suspend fun navigate(action: Action)
}

interface TimeRepository {
    suspend fun getSlot(time: ZonedDateTime): Result2<ZonedDateTime>
    /**
     * The second time marks the end of the range.
     */
    suspend fun getSlotRange(time: ZonedDateTime, timeInterval: ZonedDateTime): Result2<ZonedDateTime>
}
