package app.ridehistory

/**
 * Load callback reporting tab index 0 to onTabLoaded.
 */
class TabZeroCallback(
    val viewModel: RideHistoryViewModel
) : () -> kotlin.Unit{

    override fun invoke() = RideHistoryViewModel.onTabLoaded(viewModel, 0)
}
