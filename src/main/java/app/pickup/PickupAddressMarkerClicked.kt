/*
 * Suspending action that sends one PickupAddressMarkerClicked analytics event through the view
 * model's event tracker.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import lc.AnalyticsEvent

internal class PickupAddressMarkerClicked(
    private val viewModel: PickupAddressViewModel
) {
    suspend operator fun invoke() {
        viewModel.eventTracker.track(AnalyticsEvent.PickupAddressMarkerClicked)
    }
}
