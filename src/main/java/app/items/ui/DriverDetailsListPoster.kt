/*
 * Rebuilds the whole driver-details content from the view model and posts it to the live data,
 * ignoring the given list.
 */
package app.items.ui

import androidx.lifecycle.MutableLiveData
import content.ContentState

internal class DriverDetailsListPoster(
    private val liveData: MutableLiveData<ContentState>,
    private val viewModel: DriverDetailsViewModel
) {

    operator fun invoke (list: List<Any>) {
        val content = viewModel.buildContent()
        liveData.postValue(content)
    }
}
