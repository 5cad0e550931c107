/*
 * HiltSearchHistoryEditPrebookingPickupAddressFragment casts its Hilt component to this type
 * during onAttach and injects itself once.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment;

public interface SearchHistoryEditPrebookingPickupAddressInjector {
    void inject(SearchHistoryEditPrebookingPickupAddressFragment searchHistoryEditPrebookingPickupAddressFragment);
}
