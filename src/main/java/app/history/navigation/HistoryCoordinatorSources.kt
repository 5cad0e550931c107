/*
 * Implements the history flow's small interfaces. CurrentHistoryBooking keeps one ride in memory
 * and serves as booking source, pricing source and repository at once, so an update through one is
 * seen by the others. Each fetch asks by the kept ride's id and replaces the ride on success. The
 * params handler forwards everything to the settings handler, every event maps to Other, and slots
 * are only checked against the clock.
 */
package app.history.navigation

import app.model.Action
import errors.AppError
import fe.Ride
import on.Result as Result2
import outcome.Result
import qi.HistoryRepository
import java.time.ZonedDateTime

/** The booking the history screens act on: kept when set, fetched again from the history service. */
class CurrentHistoryBooking(private val historyRepository: HistoryRepository) : BookingSource, PricingSource, BookingRepository {
    /**
     * Null until it is set or fetched, and until then a fetch asks with a null id.
     */
    private var booking: Ride? = null

    override suspend fun updateBooking(booking: Ride) {
        this.booking = booking
    }

    /**
     * A failed fetch leaves the kept ride as it was.
     */
    override suspend fun fetchBooking(): Result2<Ride> =
        historyRepository.fetchBooking(booking?.id).also { if (it is Result2.Success) booking = it.value }

    override suspend fun refreshBookings() {
        // The result is dropped, so the refreshed ride can only be seen by calling fetchBooking
        // again.
        fetchBooking()
    }

    // The pricing is part of the booking, so it is refreshed with it.
    override suspend fun refreshPricing() {
        // The pricing is refreshed through the same fetch of the booking.
        fetchBooking()
    }
}

/** Hands favourite params and ride-tracking actions to the next screen through the navigation-params holder. */
class HistoryParamsHandler(private val handler: settings.SettingsHandler) : ParamsHandler, SettingsHandler, ElnoViaNavigator {
    override fun handle(params: Action.CreateFavourite) = handler.handle(params)

    override fun handle(params: Action.EditFavourite) = handler.handle(params)

    /**
     * Every Action, of any kind, goes to the same handler.
     */
    override suspend fun navigate(action: Action) = handler.handle(action)
}

/** No booking event kind is defined yet, so each maps to Other. */
class HistoryEventMapper : EventMapper {
    override fun map(value: BookingEvent): Result = Result.Other
}

/** A pre-booking slot is the asked time when it is not in the past. */
class PrebookingSlots : TimeRepository {
    /**
     * The comparison is with the clock at the time of the call and is strict. Asking for 10:00 at
     * 10:05 fails; a time equal to now passes.
     */
    override suspend fun getSlot(time: ZonedDateTime): Result2<ZonedDateTime> =
        if (time.isBefore(ZonedDateTime.now())) Result2.Failure(AppError(message = "time in the past")) else Result2.Success(time)

    /**
     * With time 10:00 and an end of 09:30 the range is empty and fails. When the ends are equal it
     * passes and goes on to the past check on time.
     */
    override suspend fun getSlotRange(time: ZonedDateTime, timeInterval: ZonedDateTime): Result2<ZonedDateTime> =
        if (timeInterval.isBefore(time)) Result2.Failure(AppError(message = "empty range")) else getSlot(time)
}
