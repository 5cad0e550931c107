/*
 * Suspending routine that copies the configuration repository's currency code onto the given view
 * model.
 */
package app.history.presentation

class FetchCurrencyCodeRoutine(private val viewModel: HistoryListPageViewModel) {

    suspend operator fun invoke() {
        viewModel.currencyCode = viewModel.configurationRepository.fetchCurrencyCode()
    }
}
