/*
 * Keeps drivers as markers and publishes them through a LiveData of one-shot Events.
 */
package nearby

import androidx.lifecycle.MutableLiveData
import app.map.models.DriverMarkerModel
import event.Event
import kotlinx.coroutines.CoroutineScope

/** Drivers around the pickup, as map markers. */
interface NearbyDriversUseCase {
    val driverMarkers: MutableLiveData<Event<List<DriverMarkerModel>>>
    fun getDriverMarkers(): List<DriverMarkerModel>
    fun start(scope: CoroutineScope)
}

/** Publishes the drivers around to the map; the server's API names no source for them yet (the booking job adds it). */
class NearbyDriversUseCaseImpl : NearbyDriversUseCase {
    override val driverMarkers = MutableLiveData<Event<List<DriverMarkerModel>>>()
    private val markers = mutableListOf<DriverMarkerModel>()

    /**
     * Returns a copy, so callers never see later changes to the private list.
     */
    override fun getDriverMarkers(): List<DriverMarkerModel> = markers.toList()

    override fun start(scope: CoroutineScope) {
        // postValue works from any thread and delivers on the main thread; each start posts a new
        // Event holding the current copy.
        driverMarkers.postValue(Event(getDriverMarkers()))
    }
}
