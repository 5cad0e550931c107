/*
 * A prebooking chip that always uses the calendar drawable and is shown unless canShow is false.
 */
package app.map.models

import androidx.annotation.DrawableRes
import chips.MapMarkerChip
import com.belronex.unitedtaxis.R

data class MapMarkerChipPrebookingModel(
    val canShow: Boolean = true
) : MapMarkerChip() {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    @DrawableRes
    val iconRes: Int = R.drawable.ic_calendar

    override fun shouldShow(): Boolean = canShow
}
