/*
 * Declares how the via-address confirmation fragment receives its injected members.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment;

public interface ViaAddressInjector {
    void injectViaAddress(SearchPrebookingConfirmationViaAddressFragment params);
}
