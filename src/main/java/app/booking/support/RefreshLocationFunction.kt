/*
 * Wraps the view model's location refresh as a no-argument callback.
 */
package app.booking.support

class RefreshLocationFunction(private val viewModel: BookingViewModel) : Function0<Unit> {
  override fun invoke() {
    viewModel.refreshLocation()
  }
}
