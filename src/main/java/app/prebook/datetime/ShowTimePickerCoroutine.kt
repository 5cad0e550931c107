package app.prebook.datetime

import java.time.ZonedDateTime
import on.Result as Result2

suspend fun ShowTimePickerCoroutine(viewModel: DateViewModel) {
    val timeUpdateUseCase = viewModel.timeUpdateUseCase
    val selectedDateTime: ZonedDateTime? = viewModel.selectedDateTime
    // Unlike the date picker, no lower bound is passed, so the time step cannot enforce the
    // earliest allowed value.
    val result = timeUpdateUseCase(selectedDateTime)
    if (result is Result2.Success) {
        val time = result.data
        viewModel.selectedDateTime = time
        // A null result shows an empty string; postValue allows calling this from a background
        // thread.
        val format: String = time?.let { viewModel.timeFormatter.format(it) } ?: ""
        viewModel.timeTextLiveData.postValue(format)
        // The picked time is the prebooking's new time: saved (a time too soon is refused and the picker stays open).
        time?.let { viewModel.saveDateTime(it) }
    }
}
