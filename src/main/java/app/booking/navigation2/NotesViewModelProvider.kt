/*
 * Fetches the offer view model from the owner's store, keyed by class, and creates it with the
 * injected factory only when it is absent. Repeated calls with one owner therefore share one
 * instance.
 */
package app.booking.navigation2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.injection.InjectedProvider
import app.offerscreen.OfferViewModelImpl

private class NotesViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val factoryProvider: InjectedProvider<OfferViewModelImpl>
) : () -> OfferViewModelImpl {
    override fun invoke(): OfferViewModelImpl = ViewModelProvider(owner, factoryProvider).get(
        OfferViewModelImpl::class.java
    )
}
