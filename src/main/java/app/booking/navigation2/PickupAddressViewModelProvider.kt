/*
 * Returns the prebooking view model held in the owner's store under its class. The injected
 * factory creates it only when the store lacks one, so repeated calls with one owner share an
 * instance.
 */
package app.booking.navigation2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.injection.InjectedProvider
import prebooking.PrebookingViewModelImpl

private class PickupAddressViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val factoryProvider: InjectedProvider<PrebookingViewModelImpl>
) : () -> PrebookingViewModelImpl {
    override fun invoke(): PrebookingViewModelImpl = ViewModelProvider(owner, factoryProvider).get(
        PrebookingViewModelImpl::class.java
    )
}
