/*
 * A chip carrying an eta value. It is shown only when canShow is true, whatever eta holds.
 */
package app.map.models

import chips.MapMarkerChip

data class MapMarkerChipEtaModel(
    val canShow: Boolean,
    val eta: Int?
) : MapMarkerChip() {
    override fun shouldShow(): Boolean = canShow
}
