/*
 * Raises loading, awaits submitTerms, then tracks TermsSubmittedEvent; tracking is skipped if
 * submitTerms throws.
 */
package app.onboarding.terms

import app.analytics.events.TermsSubmittedEvent

internal class SubmitCoroutine(
    private val viewModel: TermsViewModel
) {
    suspend fun run() {
        viewModel.loading.setLoading(true)
        viewModel.submitTerms()
        viewModel.repository.track(TermsSubmittedEvent)
    }
}
