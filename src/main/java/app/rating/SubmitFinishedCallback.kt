/*
 * Wraps onSubmitFinished as a no-argument function for callers that take one.
 */
package app.rating

/** Runs the view model's end-of-submit step. */
internal class SubmitFinishedCallback(private val viewModel: RatingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onSubmitFinished()
    }
}
