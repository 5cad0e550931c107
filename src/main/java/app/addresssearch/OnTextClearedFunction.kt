/*
 * Function object bound to a search view model's onTextCleared. When invoked, it empties the
 * search results, posts their mapped empty form and a null message, drops the selected address and
 * blanks the search text.
 */
package app.addresssearch

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OnTextClearedFunction(receiver: BaseAddressSearchViewModel) :
    FunctionReferenceImpl(
        0,
        receiver,
        BaseAddressSearchViewModel::class.java,
        "onTextCleared",
        "onTextCleared()V",
        0
    ),
    Function0<Any?> {
    override fun invoke() {
        val receiver = this.receiver as BaseAddressSearchViewModel
        val searchResults = receiver.searchResults
        searchResults.clear()
        receiver.searchResultsLiveData.postValue(receiver.mapSearchResults(searchResults))
        receiver.messageLiveData.postValue(null)
        receiver.selectedAddress = null
        receiver.searchText.value = TextFieldValue("")
        // Runs refreshResults(false) on the IO dispatcher after the reset, without waiting for it
        // to finish.
        receiver.viewModelScope.launch(Dispatchers.IO) { receiver.refreshResults(false) }
    }
}
