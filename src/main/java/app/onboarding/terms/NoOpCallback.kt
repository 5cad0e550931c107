/*
 * Empty callback that fills the privacy-link slot in TermsScreenLambdas.screenContent.
 */
package app.onboarding.terms

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
