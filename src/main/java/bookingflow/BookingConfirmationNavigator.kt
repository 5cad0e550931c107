package bookingflow

import xu.d_2

/** The booking confirmation screen's navigation calls, as the function-reference wrappers name them (suspend calls in their compiled form). */
interface BookingConfirmationNavigator {
    fun goToSetViaAddress(id: String)
    fun goToEditPrebookingFlightInfoSelection()
    fun goToEditPrebookingVehicleSelection(vehicleName: String)
    fun onPreBookingUpdateSucceeded(continuation: d_2<*>): Any?
    fun navigateBack()
    fun goToPrebookingDetails()
    fun goToDate()
    fun goToPayment(continuation: d_2<*>): Any?
    fun goToSearch(continuation: d_2<*>): Any?
}
