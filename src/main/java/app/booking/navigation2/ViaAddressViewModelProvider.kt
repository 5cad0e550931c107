/*
 * Returns the delivery order view model from the owner's store, keyed by its class. It is created
 * through the injected factory only on first request, so repeated calls with that owner reuse the
 * same instance.
 */
package app.booking.navigation2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.delivery.DeliveryOrderViewModelImpl
import app.injection.InjectedProvider

private class ViaAddressViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val factoryProvider: InjectedProvider<DeliveryOrderViewModelImpl>
) : () -> DeliveryOrderViewModelImpl {
    override fun invoke(): DeliveryOrderViewModelImpl = ViewModelProvider(
        owner,
        factoryProvider
    ).get(DeliveryOrderViewModelImpl::class.java)
}
