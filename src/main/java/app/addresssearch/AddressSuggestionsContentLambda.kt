package app.addresssearch

import androidx.compose.runtime.Composer
import app.ui.suggestions.AutocompleteSuggestions

internal class AddressSuggestionsContentLambda(val viewModelRef: AddressViewModelRef<*>) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when the inputs are unchanged and the composer allows it
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            // The two leading integers are passed through as given to AutocompleteSuggestions.
            AutocompleteSuggestions(8, 2, composer, null, viewModelRef.addressViewModel.addressesLiveData)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
