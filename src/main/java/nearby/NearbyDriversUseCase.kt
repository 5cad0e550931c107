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

/** Holds the drivers last shown; start publishes them to the map. */
class NearbyDriversUseCaseImpl : NearbyDriversUseCase {
    override val driverMarkers = MutableLiveData<Event<List<DriverMarkerModel>>>()
    private val markers = mutableListOf<DriverMarkerModel>()

    override fun getDriverMarkers(): List<DriverMarkerModel> = markers.toList()

    override fun start(scope: CoroutineScope) {
        driverMarkers.postValue(Event(getDriverMarkers()))
    }
}
