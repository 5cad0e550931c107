/*
 * Looks up the full address for a chosen suggestion's text through the repository. On success it
 * stores the address in the pickup or destination slot picked by the view model's field type, or
 * hands it to applyAddress for any other type, then continues the selection. A failed lookup only
 * posts a one-shot error event wrapping UnknownCouponResult.
 */
package app.addresssearch

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import rq.UnknownCouponResult
import event.Event
import on.Result as Result2
import suggestions.AddressSuggestion

class OnSuggestionSelectedAction(
    private val viewModel: AddressViewModel,
    private val suggestion: AddressSuggestion
) {
    suspend operator fun invoke() {
        val result = viewModel.addressRepository.searchAddress(suggestion.text)
        when (result) {
            is Result2.Success<DomainAddress> -> {
                when (viewModel.addressFieldType) {
                    AddressFieldType.PICKUP -> {
                        viewModel.addressSelection.pickupAddress = result.value
                    }
                    AddressFieldType.DESTINATION -> {
                        viewModel.addressSelection.destinationAddress = result.value
                    }
                    else -> viewModel.applyAddress(result.value)
                }
                // Runs for every field type, after the address has been stored or applied.
                viewModel.continueSelection()
            }
            is Result2.Failure -> viewModel.errorEvent.postValue(Event(UnknownCouponResult()))
        }
    }
}
