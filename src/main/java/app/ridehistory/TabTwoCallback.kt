package app.ridehistory

/**
 * Load callback reporting tab index 2 to onTabLoaded.
 */
class TabTwoCallback(
    val viewModel: RideHistoryViewModel
) : () -> kotlin.Unit{

    override fun invoke() = RideHistoryViewModel.onTabLoaded(viewModel, 2)
}
