/*
 * Computes the banner with resolveOtherBanners on the IO dispatcher, then posts the result to
 * passengerBanner from the caller's context.
 */
package app.pickup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateBannerSuspend(
    private val viewModel: PickupViewModel
) {
    suspend operator fun invoke() {
        val banner = withContext(Dispatchers.IO) {
            resolveOtherBanners(viewModel)
        }
        viewModel.passengerBanner.postValue(banner)
    }
}
