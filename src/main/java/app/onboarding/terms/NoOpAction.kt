/*
 * Empty callback that fills the terms-link slot in TermsScreenLambdas.screenContent.
 */
package app.onboarding.terms

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
