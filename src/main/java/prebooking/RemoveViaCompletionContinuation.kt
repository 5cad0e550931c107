/*
 * Suspends while the edit view model's removeVia runs, and does nothing else.
 */
package prebooking

class RemoveViaCompletionContinuation(private val viewModel: EditPrebookingViewModel) {

    suspend fun run() {
        viewModel.removeVia()
    }
}
