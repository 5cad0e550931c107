/*
 * Binds the view model's time text to a time field whose click calls showTimePicker.
 */
package app.prebook.datetime

import androidx.compose.runtime.Composable

@Composable
fun TimePickerSlot(viewModel: DateTimeViewModel) {
    TimePickerField(
        data = viewModel.timeTextLiveData,
        onClick = { viewModel.showTimePicker() }
    )
}
