/*
 * Header row for the chosen vehicle offer: it reads VehicleOfferState and calls back only through
 * that state's optional entry action.
 */
package booking.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/** The chosen vehicle's row (its picture, title and seats); a tap opens the vehicle choice when it has one. */
@Composable
fun bookingHeader(modifier: Modifier = Modifier, vehicleType: vehicle.VehicleOfferState) =
    androidx.compose.foundation.layout.Row(modifier.clickable(enabled = vehicleType.onEntryAction != null) { vehicleType.onEntryAction?.invoke() },
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        // The picture has no content description, so accessibility services pass over it.
        androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(vehicleType.imageLogo), null)
        androidx.compose.foundation.layout.Column {
            // The header line and the info line are each left out when null.
            vehicleType.header?.let { androidx.compose.material.Text(it) }
            vehicleType.info?.let { androidx.compose.material.Text(it, style = AppTheme.typography.caption) }
        }
    }
