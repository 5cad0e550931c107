/*
 * Loads the earliest allowed date-time, passes it with the current selection to the date update
 * function, and on success stores the result and posts its formatted text.
 */
package app.prebook.datetime

import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import on.Result as Result2

suspend fun ShowDatePickerCoroutine(viewModel: DateViewModel) {
    val dateUpdateUseCase = viewModel.dateUpdateUseCase
    val selectedDateTime: ZonedDateTime? = viewModel.selectedDateTime
    // The picker's lower bound is loaded off the main thread.
    val earliestDateTime: ZonedDateTime = withContext(Dispatchers.IO) { loadEarliestDateTime(viewModel) }
    val result = dateUpdateUseCase(selectedDateTime, earliestDateTime)
    // A non-success result leaves the selection and text unchanged; a null date clears the text to
    // an empty string.
    if (result is Result2.Success) {
        val date = result.data
        viewModel.selectedDateTime = date
        val format: String = date?.let { viewModel.dateFormatter.format(it) } ?: ""
        viewModel.dateTextLiveData.postValue(format)
    }
}
