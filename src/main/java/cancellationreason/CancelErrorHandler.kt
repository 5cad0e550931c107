/*
 * Reacts to any error by asking the list view model to dismiss.
 */
package cancellationreason

internal class CancelErrorHandler(private val viewModel: CancellationReasonListViewModel) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.requestDismiss()
    }
}
