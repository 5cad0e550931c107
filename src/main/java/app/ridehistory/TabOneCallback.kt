package app.ridehistory

/**
 * Load callback reporting tab index 1 to onTabLoaded.
 */
class TabOneCallback(
    val viewModel: RideHistoryViewModel
) : () -> kotlin.Unit{

    override fun invoke() = RideHistoryViewModel.onTabLoaded(viewModel, 1)
}
