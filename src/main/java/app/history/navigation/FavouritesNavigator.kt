/*
 * Lists the navigation calls that history's screens may make. Only onPreBookingUpdateSucceeded has
 * to be implemented; every other call defaults to doing nothing, returning Unit or failing. The
 * calls that take a Continuation return either their result or the suspended marker.
 */
package app.history.navigation

import kotlin.coroutines.Continuation
import errors.AppError
import java.time.ZonedDateTime
import on.Result

/**
 * The history coordinator's navigation calls, as the function-reference wrappers name them (suspend calls in
 * their compiled form). A navigator without one of these screens keeps the empty default.
 */
interface FavouritesNavigator {
    /**
     * This is the one abstract member, so every navigator has to decide how a successful
     * prebooking save continues.
     */
    fun onPreBookingUpdateSucceeded(continuation: Continuation<Any?>): Any?
    fun onFeesDismissed() {}
    fun goToSetDate() {}
    fun goToSetPickupAddress() {}
    fun goToSetDestinationAddress() {}
    fun goToSetFlightInfo() {}
    fun goToSetViaAddress(id: String) {}
    fun goToSetVehicle(vehicleName: String) {}
    /**
     * Returning Unit straight away means the call completes without suspending.
     */
    fun onBackFromEditPrebooking(continuation: Continuation<Any?>): Any? = Unit
    fun goToHistoryConfirmationCancellationReasons(continuation: Continuation<Any?>): Any? = Unit
    /**
     * The default answers Failure without showing anything, so callers have to handle a failed
     * Result.
     */
    suspend fun goToDatePicker(minDate: ZonedDateTime, selectedDate: ZonedDateTime): Result<ZonedDateTime?> = Result.Failure(AppError("No date picker"))
    suspend fun goToTimePicker(selectedTime: ZonedDateTime?): Result<ZonedDateTime?> = Result.Failure(AppError("No time picker"))
    fun onDateDismissed() {}
    fun onVehicleDismissed() {}
    fun onDestinationAddressDismissed() {}
    fun onPickupAddressDismissed() {}
    fun onViaAddressDismissed() {}
    fun goToCreateFavourite(params: app.model.Action.CreateFavourite) {}
    fun goToFavouriteActions(favourite: com.belronex.core.domain.model.favourites.DomainFavourite) {}
}
