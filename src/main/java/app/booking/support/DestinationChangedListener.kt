/*
 * Resets booking-screen state to fit each new navigation destination. It locks the bottom sheet's
 * expanded state on every page but the pickup address page, cancels booking-state polling and
 * restarts or clears location tracking by booking status. It also shows the map only on the
 * graph's start destination and sets or removes the back icon. Finally it asks the view model to
 * rebuild its UI state.
 */
package app.booking.support

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.DESTINATIONS_WITHOUT_BACK_BUTTON
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.launch
import ride.BookingStatus
import search.BottomSheetIcon
import search.BottomSheetModel
import utils.getStringResource

class DestinationChangedListener(private val activity: BookingActivity) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val isPickupAddressFragment = activity.getCurrentPageFragment() is PickupAddressFragment

        activity.bottomSheetBehaviour.blockExpandedState = !isPickupAddressFragment
        val viewModel = activity.viewModel
        val isStartDestination = controller.graph.startDestinationId == destination.id
        // The back icon needs both the current page asking for it and a destination absent from
        // DESTINATIONS_WITHOUT_BACK_BUTTON; a null page counts as no back button.
        val showBackButton = (activity.getCurrentPageFragment()?.showsBackButton() == true) &&
                !DESTINATIONS_WITHOUT_BACK_BUTTON.contains(destination.id)

        viewModel.bookingStatesTimerJob?.cancel()
        viewModel.bookingStatesJob?.cancel()
        viewModel.bookingStatesJob = null

        val draft = viewModel.draft
        val locationTracker = viewModel.locationTracker
        // While a driver is being assigned, tracking is stopped and started again from the pickup
        // coordinates on every destination change; with no pickup coordinates the tracker is left
        // as it is.
        if (draft.status == BookingStatus.ASSIGNING_DRIVER) {
            draft.pickup?.coordinates?.let { coordinates ->
                locationTracker.stop()
                locationTracker.start(viewModel.viewModelScope, coordinates)
            }

        } else {
            // In every other status the tracker is cleared and then stopped.
            locationTracker.clear()
            locationTracker.stop()
        }

        viewModel.showMap.postValue(isStartDestination)
        val topStart = if (showBackButton) {
            BottomSheetModel(
                bottomSheetTopStart = BottomSheetIcon(
                    description = viewModel.getStringResource(R.string.back_button_label_accessibility),
                    drawableResId = R.drawable.ic_arrow_left,
                ), onTopStartClick = viewModel.onBackButtonClick
            )
        } else {
            null
        }
        viewModel.topStart.postValue(topStart)

        // Launched rather than awaited, so the listener returns before the UI state update
        // finishes.
        viewModel.viewModelScope.launch { viewModel.updateUiState() }
    }
}
