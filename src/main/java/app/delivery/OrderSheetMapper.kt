/*
 * Wraps a non-null error in a BottomSheetContentEvent together with a CancelOrderAction bound to
 * the same view model.
 */
package app.delivery

import errors.AppError
import events.BottomSheetContentEvent

internal class OrderSheetMapper(
    private val viewModel: OrderViewModelImpl
) : (AppError) -> BottomSheetContentEvent {

    override fun invoke(error: AppError): BottomSheetContentEvent {
        return BottomSheetContentEvent(error, CancelOrderAction(viewModel))
    }
}
