/*
 * Callback that draws SummaryContent with the captured arguments on the composer it receives and
 * ignores its own Int argument.
 */
package app.tip.posttrip

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class TipScreenContentLambda(private val modifier: Modifier, private val state: TipScreenState, private val onDismiss: () -> Unit, private val onTipSelected: (TipOption) -> Unit, private val onSendTip: () -> Unit, private val onRetry: () -> Unit, private val changedFlags: Int, private val defaultFlags: Int) : (Composer, Int) -> Unit {
	override fun invoke(p1: Composer, p2: Int)
	{
		// Or-ing 1 sets the lowest bit of the changed flags before updateChangedFlags, and
		// defaultFlags passes through unchanged.
		SummaryContent(modifier, state, onDismiss, onTipSelected, onSendTip, onRetry, p1, updateChangedFlags(changedFlags or 1), defaultFlags)
	}
}
