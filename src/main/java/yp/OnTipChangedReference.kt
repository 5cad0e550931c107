/*
 * Forwards each new tip text string to the view model's onTipInputChanged.
 */
package yp

internal class OnTipChangedReference(
    private val receiver: TipBottomSheetViewModel
) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        receiver.onTipInputChanged(p0)
    }
}
