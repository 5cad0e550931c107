/*
 * Declares the single method through which the destination-address confirmation fragment receives
 * its injected members.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationDestinationAddressFragment;

public interface DestinationAddressInjector {
    void injectDestinationAddress(SearchPrebookingConfirmationDestinationAddressFragment params);
}
