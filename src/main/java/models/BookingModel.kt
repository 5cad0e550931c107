/*
 * Holds one offer card's display data and builds its spoken description from the visible texts.
 */
package models

import android.content.Context
import com.belronex.unitedtaxis.R

/** One booking offer as a card: title, vehicle, details column, image and menu handler. */
data class BookingModel(
    val id: String,
    val title: String,
    val vehicleType: String = "",
    val vehicleDetails: String = "",
    val detailsTitle: String? = null,
    val detailsSubtitle: String? = null,
    val imageUrl: String? = null,
    val placeholderRes: Int? = null,
    val isBookingFeePreview: Boolean = false,
    val onClick: ((String) -> Unit)? = null,
) {
    /** The card's texts read in order, or null when there are none. */
    fun accessibilityText(context: Context): String? {
        // When both parts are present they go through the format string, and one part alone is
        // used as is. Neither gives an empty string, which is dropped below.
        val vehicle = if (vehicleType.isNotEmpty() && vehicleDetails.isNotEmpty()) {
            context.getString(R.string.offer_list_vehicle_type_format, vehicleType, vehicleDetails)
        } else {
            vehicleType.ifEmpty { vehicleDetails }
        }
        // Nulls and empties drop out, so title Standard with detailsTitle 5 min gives Standard, 5
        // min.
        return listOf(title, vehicle, detailsTitle, detailsSubtitle)
            .filterNot { it.isNullOrEmpty() }
            .joinToString(", ")
            .ifEmpty { null }
    }
}
