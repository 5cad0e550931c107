/*
 * Callback that forwards each changed tip input string to
 * SetCustomTipMenuViewModel.onTipInputChanged.
 */
package app.tips.compose

import app.tips.settip.SetCustomTipMenuViewModel

class TipChangedReference(
    private val receiver: SetCustomTipMenuViewModel
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        receiver.onTipInputChanged(text)
    }
}
