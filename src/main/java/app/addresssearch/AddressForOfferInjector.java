/*
 * Interface that HiltAddressForOfferFragment casts its component to when attached.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment;

public interface AddressForOfferInjector {
    void inject(AddressForOfferFragment addressForOfferFragment);
}
