/*
 * No-argument callback that forwards to the view model's onDismissClick.
 */
package app.tip.posttrip

internal class DismissFunctionRefB(private val viewModel: TipViewModel) : () -> Unit {
	override operator fun invoke()
	{
		@Suppress("NAME_SHADOWING") val viewModel = viewModel
		viewModel.onDismissClick()
	}
}
