/*
 * Close-icon handler that asks the view model to dismiss the sheet.
 */
package yp

internal class RequestDismissReference(
    private val receiver: TipBottomSheetViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.requestDismiss()
    }
}
