/*
 * Immutable UI state for the payment authorization screen; by default both screen and bottom sheet
 * are loading, the booking is empty, no payment method is set, authorization is required and the
 * selector is hidden.
 */
package prebooking

import booking.BookingDetailsModel
import payment.PaymentMethod

data class PrebookingPaymentAuthorizationScreenState(
    val screenLoadingState: LoadingState = LoadingState.LOADING,
    val bottomSheetLoadingState: LoadingState = LoadingState.LOADING,
    val bookingDetailsModel: BookingDetailsModel = BookingDetailsModel(),
    val bookingPaymentMethod: PaymentMethod? = null,
    val bottomSheetState: BottomSheetState = BottomSheetState.AUTHORIZATION_REQUIRED,
    val showPaymentMethodSelector: Boolean = false,
)
