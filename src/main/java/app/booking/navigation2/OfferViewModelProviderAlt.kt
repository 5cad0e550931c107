/*
 * Returns the offer view model kept in the owner's store, building it with the injected factory
 * only if none exists, so repeated calls share one instance.
 */
package app.booking.navigation2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.injection.InjectedProvider
import app.offerscreen.OfferViewModelImpl

class OfferViewModelProviderAlt(private val owner: ViewModelStoreOwner, private val factory: InjectedProvider<OfferViewModelImpl>) {
    operator fun invoke(): OfferViewModelImpl = ViewModelProvider(owner, factory).get(OfferViewModelImpl::class.java)
}
