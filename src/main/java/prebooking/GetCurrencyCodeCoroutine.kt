/*
 * Coroutine body that reads the currency code from the view model's basic-info use case and stores
 * it on the view model.
 */
package prebooking

import kotlinx.coroutines.CoroutineScope

class GetCurrencyCodeCoroutine(
    private val viewModel: EditPrebookingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentViewModel = viewModel
        val getBasicInfoUseCase = currentViewModel.getBasicInfoUseCase
        currentViewModel.currencyCode = getBasicInfoUseCase.getCurrencyCode()
    }
}
