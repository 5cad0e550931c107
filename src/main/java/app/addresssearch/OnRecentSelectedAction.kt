/*
 * Records, asynchronously, an analytics tap on recent addresses against the view model's current
 * screen.
 */
package app.addresssearch

import analytics.ScreenTrackingAction
import com.belronex.passengerapp.presentation.base.trackAsync

class OnRecentSelectedAction(
    private val viewModel: AddressViewModel
)  {
    operator fun invoke() = viewModel.trackAsync(viewModel.screen, ScreenTrackingAction.RecentAddressesTap)
}
