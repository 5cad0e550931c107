/*
 * Injector that HiltSearchDeliveryPickupAddressFragment casts its component to in either onAttach
 * overload, passing itself.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment;

public interface SearchDeliveryPickupAddressInjector {
    void inject(SearchDeliveryPickupAddressFragment searchDeliveryPickupAddressFragment);
}
