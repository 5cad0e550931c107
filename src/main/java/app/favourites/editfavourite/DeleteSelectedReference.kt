/*
 * Delete-button callback: it starts deleteSelectedSuspend on the IO dispatcher and posts a
 * DeleteRequest event at once, without waiting for that work to finish.
 */
package app.favourites.editfavourite

import androidx.lifecycle.viewModelScope
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteSelectedReference(
    private val receiver: EditFavouriteViewModel,
) : () -> Unit {
    override fun invoke(): Unit {
        receiver.viewModelScope.launch(Dispatchers.IO) { receiver.deleteSelectedSuspend() }
        receiver.deleteRequestEvent.postValue(Event(DeleteRequest))
    }
}
