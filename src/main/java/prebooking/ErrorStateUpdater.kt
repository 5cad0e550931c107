/*
 * Error callback that clears the loading state in the current CTA state.
 */
package prebooking

class ErrorStateUpdater(private val viewModel: EditPrebookingViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // If ctaState holds no value, null is posted.
        viewModel.ctaState.postValue(viewModel.ctaState.value?.copy(
            loadingState = null
        ))
    }
}
