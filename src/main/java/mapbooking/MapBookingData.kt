package mapbooking

import app.map.models.MapSettingsModel

/** Settings for (re)loading the booking map. */
data class MapBookingData(val mapSettings: MapSettingsModel?)
