/*
 * Fetches the offer view model from the owner's store, and the injected factory builds it only
 * when the store holds none yet, so calls with one owner share an instance.
 */
package app.booking.navigation2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.injection.InjectedProvider
import app.offerscreen.OfferViewModelImpl

class BookingViewModelProvider2(private val owner: ViewModelStoreOwner, private val factory: InjectedProvider<OfferViewModelImpl>) {
    operator fun invoke(): OfferViewModelImpl = ViewModelProvider(owner, factory).get(OfferViewModelImpl::class.java)
}
