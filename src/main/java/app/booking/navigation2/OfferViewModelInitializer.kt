/*
 * Fetches the prebooking list view model from the owner's store, keyed by class. The injected
 * factory builds it only on the first request, so later calls with the same owner return that
 * instance.
 */
package app.booking.navigation2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.history2.PrebookingListViewModel
import app.injection.InjectedProvider

private class OfferViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    private val factoryProvider: InjectedProvider<PrebookingListViewModel>
) : () -> PrebookingListViewModel {
    override fun invoke(): PrebookingListViewModel = ViewModelProvider(owner, factoryProvider).get(
        PrebookingListViewModel::class.java
    )
}
