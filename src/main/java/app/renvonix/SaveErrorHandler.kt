/*
 * Completion callback for a save job; whether the job succeeds, fails or is cancelled, it clears
 * the save button's loading flag.
 */
package app.renvonix

internal class SaveErrorHandler(private val viewModel: RenvoNixViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.saveButtonState.postValue(
            viewModel.saveButtonState.value?.copy(
                isLoading = false
            )
        )
    }
}
