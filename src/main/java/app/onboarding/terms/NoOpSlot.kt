/*
 * Empty callback that fills the submit slot in TermsScreenLambdas.screenContent.
 */
package app.onboarding.terms

object NoOpSlot : () -> Unit {
    override fun invoke() {
    }
}
