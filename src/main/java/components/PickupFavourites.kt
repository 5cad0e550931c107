/*
 * Observes three LiveData values and shows the saved places as an AddressList only while neither
 * cleared flag is true. A flag that has not yet emitted counts as false.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import app.pickup.AddressList
import com.belronex.core.domain.model.address.DomainAddress

/** The saved places below the pickup field, hidden while the pickup or the destination is being cleared. */
@Composable
fun PickupFavourites(pickupCleared: LiveData<Boolean>, savedPlaces: LiveData<List<DomainAddress>>, destinationCleared: LiveData<Boolean>) {
    val places = savedPlaces.observeAsState(emptyList()).value
    if (pickupCleared.observeAsState(false).value != true && destinationCleared.observeAsState(false).value != true) AddressList(places)
}
