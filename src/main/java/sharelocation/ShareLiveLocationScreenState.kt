/*
 * Holds the string resource ids for the dialog's two button labels, defaulting to the share and
 * stop-sharing texts.
 */
package sharelocation

import androidx.annotation.StringRes
import com.belronex.unitedtaxis.R

data class ShareLiveLocationScreenState(
    @StringRes val shareLocationButtonText: Int = R.string.ride_tracking_location_sharing_screen_share_location_button,
    @StringRes val dontShareLocationButtonText: Int = R.string.ride_tracking_location_sharing_screen_stop_sharing_location_button
)
