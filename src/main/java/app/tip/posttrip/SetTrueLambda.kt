/*
 * No-argument callback that sets the held MutableState<Boolean> to true on each call.
 */
package app.tip.posttrip

import androidx.compose.runtime.MutableState

internal class SetTrueLambda(private val state: MutableState<Boolean>) : () -> Unit {
	override operator fun invoke()
	{
		@Suppress("NAME_SHADOWING") val state = state
		state.value = true
	}
}
