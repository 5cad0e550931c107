/*
 * Looks up the prebooking list view model in the owner's store by its class. The injected factory
 * runs only if no instance is stored yet, so calls with one owner share the same model.
 */
package app.booking.navigation2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.history2.PrebookingListViewModel
import app.injection.InjectedProvider

private class OfferViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val factoryProvider: InjectedProvider<PrebookingListViewModel>
) : () -> PrebookingListViewModel {
    override fun invoke(): PrebookingListViewModel = ViewModelProvider(owner, factoryProvider).get(
        PrebookingListViewModel::class.java
    )
}
