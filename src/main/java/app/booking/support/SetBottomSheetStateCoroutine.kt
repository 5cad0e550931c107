/*
 * Writes the given sheet state into the view model's sheetVisibility value.
 */
package app.booking.support

import sheet.SheetState

fun setBottomSheetState(viewModel: BookingViewModel, bottomSheetState: SheetState) {
    viewModel.sheetVisibility.value = bottomSheetState
}
