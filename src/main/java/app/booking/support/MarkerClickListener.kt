/*
 * Map marker click listener that always returns true, marking every click as handled. With type 0
 * it runs the onClick of a marker whose tag is a MapMarkerOnClickListener; other tags, and other
 * types, trigger nothing further.
 */
package app.booking.support

import app.map.models.MapMarkerOnClickListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MarkerClickListener(
    private val type: Int
) : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        when (type) {
            0 -> {
                when (val tag = marker.tag) {
                    is MapMarkerOnClickListener -> tag.onClick.invoke()
                }
                return true
            }
            else -> return true
        }
    }
}
