/*
 * Injector for AddressNoCoverageOnOfferErrorFragment. HiltAddressNoCoverageOnOfferErrorFragment
 * casts its component to this type in onAttach.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment;

public interface AddressNoCoverageOnOfferErrorInjector {
    void inject(AddressNoCoverageOnOfferErrorFragment addressNoCoverageOnOfferErrorFragment);
}
