package app.booking.navigation2

import androidx.lifecycle.i1_2
import androidx.lifecycle.k1_2
import app.injection.InjectedProvider
import app.pickup.PickupViewModel

/** Obtains the PickupViewModel from the owner through the injected factory. */
class CouponsViewModelFactory(private val owner: k1_2, private val viewModelFactory: InjectedProvider<PickupViewModel>) : () -> PickupViewModel {
    /**
     * Despite the class name, this produces PickupViewModel, looked up from the owner through the
     * injected factory.
     */
    override fun invoke(): PickupViewModel = i1_2(owner, viewModelFactory, 0).a(PickupViewModel::class.java)
}
