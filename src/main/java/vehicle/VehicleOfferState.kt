package vehicle

import androidx.annotation.DrawableRes

/** The chosen vehicle row: offer id, title, seats text, picture, and what a tap does. */
data class VehicleOfferState(
    val vehicleUrl: String,
    val header: String?,
    val info: String? = null,
    @DrawableRes val imageLogo: Int,
    val isEditable: Boolean = false,
    val onEntryAction: (() -> Unit)? = null,
)
