/*
 * Declares how the pickup-address confirmation fragment receives its injected members.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment;

public interface PickupAddressInjector {
    void injectPickupAddress(SearchPrebookingConfirmationPickupAddressFragment params);
}
