/*
 * Binds the view model's date text to a date field whose click calls showDatePicker.
 */
package app.prebook.datetime

import androidx.compose.runtime.Composable

@Composable
fun DatePickerSlot(viewModel: DateTimeViewModel) {
    DatePickerField(
        data = viewModel.dateTextLiveData,
        onClick = { viewModel.showDatePicker() }
    )
}
