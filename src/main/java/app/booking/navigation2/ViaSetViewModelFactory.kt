package app.booking.navigation2

import androidx.lifecycle.i1_2
import androidx.lifecycle.k1_2
import app.history2.PrebookingListViewModel
import app.injection.InjectedProvider

/** Obtains the PrebookingListViewModel from the owner through the injected factory. */
class ViaSetViewModelFactory(private val owner: k1_2, private val viewModelFactory: InjectedProvider<PrebookingListViewModel>) : () -> PrebookingListViewModel {
    /**
     * Looks up the PrebookingListViewModel again on each call, using the owner and the injected
     * factory it was built with.
     */
    override fun invoke(): PrebookingListViewModel = i1_2(owner, viewModelFactory, 0).a(PrebookingListViewModel::class.java)
}
