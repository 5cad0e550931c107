/*
 * Fetches the pairing finalization view model from the owner's store, keyed by its class. The
 * injected factory builds it only if none is stored, so each call with the same owner, while that
 * store lives, returns one shared instance.
 */
package app.booking.navigation2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.injection.InjectedProvider
import app.pairing.finalization.PairingFinalizationViewModel

private class TipViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val factoryProvider: InjectedProvider<PairingFinalizationViewModel>
) : () -> PairingFinalizationViewModel {
    override fun invoke(): PairingFinalizationViewModel = ViewModelProvider(
        owner,
        factoryProvider
    ).get(
        PairingFinalizationViewModel::class.java
    )
}
