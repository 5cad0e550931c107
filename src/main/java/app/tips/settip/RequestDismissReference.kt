/*
 * Callable wrapper that asks the default-tip view model to dismiss itself.
 */
package app.tips.settip

internal class RequestDismissReference(private val viewModel: SetDefaultTipMenuViewModel) : () -> Unit {
    override fun invoke() = viewModel.requestDismiss()
}
