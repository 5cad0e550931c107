package app.offerscreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The notes were changed: the notes button shows whether there are some. */
fun OfferViewModelImpl.refreshNotes() {
    viewModelScope.launch(Dispatchers.IO) { fetchBookingNotes() }
}

internal suspend fun OfferViewModelImpl.fetchBookingNotes() {
    val notes = hasNotes
    // True when the booking has notes for the driver.
    notes.postValue((userRepository.fetchNotes() as? RequestResult.Success)?.notes.isNullOrBlank() == false)
}
