/*
 * Turns a location event into a warning banner and posts it to the view model's ratingBanner. If
 * no banner case matches, it fetches the current location instead. Strings are resolved through
 * the view model's stringResolver. Only the coverage case also reports a tracking event.
 */
package app.pickup

import app.search.BannerMessage
import app.search.BannerType
import app.search.CouponContent
import app.search.NavigationIcon
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handleCurrentLocationSuspend(
    event: LocationEvent,
    viewModel: PickupViewModel
) = with(viewModel) {
    // postValue works from any thread, which the IO branch below needs. If several values are
    // posted before the main thread runs, only the last one is delivered.
    ratingBanner.postValue(
        when (event) {
            is LocationEvent.CoverageUnavailable -> {
                // Tracking runs before the banner is built. It is the only case that reports
                // anything besides posting a banner.
                trackAsync(messageSink, PickupEvent.COVERAGE_UNAVAILABLE)
                BannerMessage(
                    CouponContent(
                        title = stringResolver(R.string.coverage_pickup_message_title),
                        description = stringResolver(R.string.coverage_pickup_message_description)
                    ),
                    BannerType.Warning
                )
            }
            is LocationEvent.LocationError -> {
                // The action clears the pickup on the IO dispatcher through
                // onLocationDisabledAction. LocationErrorWithAction below has the same text but
                // calls onBannerDismissed instead.
                BannerMessage(
                    CouponContent(
                        title = stringResolver(R.string.pickup_screen_locationError_title),
                        description = stringResolver(R.string.pickup_screen_locationError_description),
                        icon = NavigationIcon(R.drawable.ic_chevron_right),
                        action = viewModel::onLocationDisabledAction
                    ),
                    BannerType.Warning
                )
            }
            is LocationEvent.PreciseLocationError -> {
                // Precise location errors get their own strings, and tapping the banner calls
                // onBannerDismissed.
                BannerMessage(
                    CouponContent(
                        title = stringResolver(R.string.pickup_screen_preciselocationError_title),
                        description = stringResolver(R.string.pickup_screen_preciselocationError_description),
                        icon = NavigationIcon(R.drawable.ic_chevron_right),
                        action = onBannerDismissed
                    ),
                    BannerType.Warning
                )
            }
            is LocationEvent.LocationErrorWithAction -> {
                // Uses the same title and description as LocationError. Only the action differs.
                BannerMessage(
                    CouponContent(
                        title = stringResolver(R.string.pickup_screen_locationError_title),
                        description = stringResolver(R.string.pickup_screen_locationError_description),
                        icon = NavigationIcon(R.drawable.ic_chevron_right),
                        action = onBannerDismissed
                    ),
                    BannerType.Warning
                )
            }
            is LocationEvent.GpsError -> {
                // GPS errors, like coverage errors, show text only, with no icon or action.
                BannerMessage(
                    CouponContent(
                        title = stringResolver(R.string.generic_gpsError_title),
                        description = stringResolver(R.string.generic_gpsError_description)
                    ),
                    BannerType.Warning
                )
            }
            else -> {
                // Covers every event not matched above. The fetch runs on IO, and its result is
                // posted to ratingBanner the same way as the banners, so its type must fit
                // ratingBanner.
                withContext(Dispatchers.IO) { fetchCurrentLocation() }
            }
        }
    )
}
