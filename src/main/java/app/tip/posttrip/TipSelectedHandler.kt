/*
 * Applies a preset tip option: it selects every option with the same name, recomputes tipAmount
 * and then refreshes the display.
 */
package app.tip.posttrip

internal class TipSelectedHandler(private val viewModel: TipViewModel) : (TipOption) -> Unit {
	override fun invoke(p1: TipOption)
	{
		@Suppress("NAME_SHADOWING") val viewModel = viewModel
		viewModel.selectedTip = p1
		val bridaTor = viewModel.bridaTor
		viewModel.bridaTor = bridaTor.map { option ->
			if (option.name == p1.name) option.copy(isSelected = true) else option.copy(isSelected = false)
		}
		val ordinal = viewModel.tipType.ordinal
		val amount = p1.amount
		// Ordinal 0 uses the amount as it is, while ordinal 1 treats it as a percent, so 15 on
		// 23.47 gives 3.5205, rounded to 3.52; other ordinals or a null price keep the old
		// tipAmount.
		if (ordinal != 0)
		{
			if (ordinal == 1)
			{
				val totalPrice = viewModel.ride?.pricing?.totalPrice
				if (totalPrice != null)
				{
					// Percentage of the ride price, rounded to cents
					viewModel.tipAmount = Math.round(amount / 100.0 * totalPrice.toDouble() * 100.0) / 100.0
				}
			}
		} else
		{
			viewModel.tipAmount = amount
		}
		viewModel.updateTipDisplay(viewModel.tipAmount)
		viewModel.setTipLoading(false)
	}
}
