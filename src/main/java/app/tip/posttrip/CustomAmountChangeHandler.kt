/*
 * Handles edits to a custom tip amount by parsing the text, clearing every preset selection and
 * pushing the amount to the tip display.
 */
package app.tip.posttrip

import androidx.compose.runtime.MutableState

internal class CustomAmountChangeHandler(private val viewModel: TipViewModel, private val state: MutableState<Boolean>) : (String) -> Unit {
	override operator fun invoke(p1: String)
	{
		@Suppress("NAME_SHADOWING") val viewModel = viewModel
		@Suppress("NAME_SHADOWING") val state = state
		state.value = false
		var amount = 0.0
		try
		{
			// Text that does not parse, such as "" or "abc", leaves amount at 0.0, while "12.5"
			// gives 12.5.
			amount = p1.toDouble()
		} catch (unused: Exception)
		{
		}
		viewModel.tipAmount = amount
		val bridaTor = viewModel.bridaTor
		viewModel.bridaTor = bridaTor.map { option -> option.copy(isSelected = false) }
		viewModel.setTipLoading(false)
		viewModel.updateTipDisplay(viewModel.tipAmount)
	}
}
