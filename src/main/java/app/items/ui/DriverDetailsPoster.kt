/*
 * On each ride it receives, rebuilds the driver-details content from the view model and posts it,
 * ignoring the ride itself.
 */
package app.items.ui

import androidx.lifecycle.MutableLiveData
import booking.Ride
import content.ContentState

internal class DriverDetailsPoster(
    private val liveData: MutableLiveData<ContentState>,
    private val viewModel: DriverDetailsViewModel

) {

    operator fun invoke(ride: Ride) {
        val content = viewModel.buildContent()
        liveData.postValue(content)
    }
}
