/*
 * Staggers work after the map loads. After two seconds it starts driver-position refreshing on the
 * IO dispatcher and keeps that Job in refreshJob. After two more seconds it emits either the
 * restored-booking state with the draft or the initial-screen state, chosen by
 * isFirstTimeBookingEnabled.
 */
package app.booking.support

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun mapLoadedCoroutine(
    viewModel: BookingViewModel
) {
    delay(2000L)

    viewModel.refreshJob =
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.driverPositionInfoObserver.startRefreshing()
        }

    delay(2000L)

    // The emit is launched in viewModelScope, not awaited, so this function returns without
    // waiting for it.
    viewModel.viewModelScope.launch(
        Dispatchers.IO
    ) {
        viewModel.state.flow.emit(
            if (viewModel.stateManager.isFirstTimeBookingEnabled)
                AppScreenState.OnBookingDataRestored(viewModel.draft)
            else
                AppScreenState.ShowInitialScreen
        )
    }
}
