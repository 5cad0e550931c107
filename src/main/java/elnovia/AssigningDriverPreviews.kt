/*
 * Builds fixed sample UI for the driver-assignment screen as composable lambdas. One renders
 * ElnoViaContent with a filled-in booking summary, a single fee line and do-nothing callbacks. The
 * other draws the clear icon tinted from the app theme.
 */
package elnovia

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.autocomplete.PaymentDetail
import app.theme.AppTheme
import booking.BookingSummary
import booking.FlightInfo
import com.belronex.unitedtaxis.R
import coupon.CouponContent
import search.Trip

internal object AssigningDriverPreviews {
    /**
     * Passes a null rideState, a trip with no stops and one non-selected fee, and wires all three
     * callbacks to no-op objects, so taps on cancel, complete or continue change nothing.
     */
    val BookingPreviewContent: @Composable () -> Unit = {
        ElnoViaContent(
            requestId = "123456",
            previousData = BookingSummary(
                from = Trip(
                    fromLocationTime = "time",
                    fromLocationDate = "date",
                    fromLocation = "1 Example Street, Sampletown",
                    toLocation = "2 Sample Road, Exampleville",
                    stops = emptyList(),
                ),
                flightInfo = FlightInfo(
                    flightType = "British Airways - BA1326",
                    flightTime = "Arrival 13:00",
                    flightTerminal = "Terminal 1",
                ),
                payment = CouponContent(
                    heading = "Payment method",
                    subTitle = "Card - ending 7729",
                ),
                vehicle = CouponContent(
                    heading = "Vehicle",
                    subTitle = "4 passengers",
                ),
                fareInfo = CouponContent(
                    heading = "€23 - Estimated price",
                    subTitle = "Fares my vary depending on traffic & weather conditions",
                ),
            ),
            paymentDetails = listOf(
                PaymentDetail("Fee 1", "1", false)
            ),
            rideState = null,
            onJobCancelled = NoOpAction1,
            onRequestComplete = NoOpAction2,
            onRequestVerificationContinue = NoOpAction3,
        )
    }

    /**
     * The tint comes from AppTheme.colors read during composition, so it follows whichever theme
     * is in scope; the null contentDescription marks the icon as decorative for accessibility.
     */
    val clearIconComposable: @Composable () -> Unit = {
        val appColors = AppTheme.colors
        Icon(
            painter = painterResource(
                id = R.drawable.ic_clear
            ),
            contentDescription = null,
            tint = appColors.iconTint
        )
    }

}
