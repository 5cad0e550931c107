/*
 * Declares the single method that injects members into the search-history edit via-address
 * fragment.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingViaAddressFragment;

public interface SearchHistoryEditViaAddressInjector {
    void injectSearchHistoryEditPrebooking(SearchHistoryEditPrebookingViaAddressFragment params);
}
