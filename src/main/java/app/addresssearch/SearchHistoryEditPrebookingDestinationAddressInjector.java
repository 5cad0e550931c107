/*
 * HiltSearchHistoryEditPrebookingDestinationAddressFragment casts its component to this type on
 * attach, then calls inject once with itself.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment;

public interface SearchHistoryEditPrebookingDestinationAddressInjector {
    void inject(SearchHistoryEditPrebookingDestinationAddressFragment searchHistoryEditPrebookingDestinationAddressFragment);
}
