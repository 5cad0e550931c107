/*
 * Callback that hands its fixed message to the view model's showMessage handler.
 */
package prebooking

class ErrorMessageAction(
    private val viewModel: EditPrebookingViewModel,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        viewModel.showMessage.invoke(message)
    }
}
