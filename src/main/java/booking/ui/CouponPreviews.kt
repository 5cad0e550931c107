/*
 * Composable sample content for ride options that carry a coupon. The same RideOption values are
 * shown once through rideOptionDetails and once through rideOptionItem, and the item version is
 * also wrapped in a Surface. The chevron lambda extends the caller's modifier with icon padding
 * and reads its tint from LocalAppColors during composition. Its null contentDescription means
 * accessibility services skip it.
 */
package booking.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.belronex.passengerapp.presentation.base.ValueHolder
import com.belronex.unitedtaxis.R
import models.RideOption
import theme.Dimens
import app.theme.LocalAppColors

/**
 * The samples are properties holding composable lambdas, so they can be passed as content
 * directly; buttonPreviewContent hands rideOptionItemPreviewContent straight to Surface.
 */
object CouponPreviews {
    // Chevron icon drawn at the end of a ride option
    val chevronContent: @Composable (Modifier) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = it.padding(Dimens.iconPadding),
            tint = LocalAppColors.current.iconTint
        )
    }

    // Sample ride option with a coupon
    val rideOptionPreviewContent: @Composable () -> Unit = {
        rideOptionDetails(
            rideOption = RideOption(
                "id",
                "name",
                null,
                null,
                "4 seats",
                "\$1.23",
                "",
                null,
                "estimate",
                ValueHolder("coupon"),
                false,
                false,
                RideSelectHandler,
                false
            )
        )
    }

    // Sample ride option item with a coupon
    val rideOptionItemPreviewContent: @Composable () -> Unit = {
        rideOptionItem(
            rideOption = RideOption(
                "id",
                "name",
                null,
                null,
                "4 seats",
                "\$1.23",
                "",
                null,
                "estimate",
                ValueHolder("coupon"),
                false,
                false,
                CouponSelectHandler,
                false
            )
        )
    }

    // Ride option item shown on a surface
    val buttonPreviewContent: @Composable () -> Unit = {
        Surface(content = rideOptionItemPreviewContent)
    }
}
