/*
 * Only onDeliveryOrderDismissed lacks a body, so an implementation must supply it and may override
 * the rest. Every other member defaults to doing nothing or to a Failure.
 */
package navigators

import app.model.Action
import errors.AppError
import on.Result
import java.time.ZonedDateTime

/**
 * Navigation out of the account and delivery screens. A navigator without one of the delivery
 * order's screens keeps the empty default.
 */
interface AccountNavigator {
    suspend fun onDeliveryOrderDismissed()
    fun goToSetPickupAddress() {}
    fun goToSetDeliveryAddress() {}
    fun goToPaymentSelector() {}
    fun goToEditCardPaymentValidation(params: Action.EditCard) {}
    fun goToPaymentAuthorization(paymentMethodId: String?, clientSecret: String?) {}
    suspend fun onDeliveryConfirmed() {}
    suspend fun onCancel() {}
    fun onPickupAddressDismissed() {}
    fun goToCreateFavourite(params: Action.CreateFavourite) {}
    fun goToFavouriteActions(favourite: com.belronex.core.domain.model.favourites.DomainFavourite) {}
    /**
     * The default picker calls return a Failure holding an AppError. Even a Success may carry a
     * null date, so callers must check both.
     */
    suspend fun goToDatePicker(minDate: ZonedDateTime, selectedDate: ZonedDateTime): Result<ZonedDateTime?> = Result.Failure(AppError("No date picker"))
    suspend fun goToTimePicker(selectedTime: ZonedDateTime?): Result<ZonedDateTime?> = Result.Failure(AppError("No time picker"))
    fun onDateDismissed() {}
}
