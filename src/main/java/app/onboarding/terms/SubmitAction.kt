/*
 * Runs the submit callback and then marks the terms as accepted, which disables the button in
 * TermsScreen after the first tap.
 */
package app.onboarding.terms

import androidx.compose.runtime.MutableState

internal class SubmitAction(
    private val onSubmit: () -> Unit,
    private val accepted: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onSubmit()
        accepted.value = true
    }
}
