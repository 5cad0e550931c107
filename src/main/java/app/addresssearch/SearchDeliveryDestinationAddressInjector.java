/*
 * HiltSearchDeliveryDestinationAddressFragment casts its Hilt component to this type in onAttach
 * and passes itself to inject.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment;

public interface SearchDeliveryDestinationAddressInjector {
    void inject(SearchDeliveryDestinationAddressFragment searchDeliveryDestinationAddressFragment);
}
