/*
 * Supplies PairingFinalizationViewModel through a no-argument function by building a
 * ViewModelProvider over the given store and injected factory each time it is called.
 */
package app.booking.navigation2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.injection.InjectedProvider
import app.pairing.finalization.PairingFinalizationViewModel

/** Resolves PairingFinalizationViewModel from the given ViewModelStore. */
internal class ActivityViewModelProvider(private val viewModelStore: ViewModelStore?, private val factory: InjectedProvider<PairingFinalizationViewModel>) : () -> PairingFinalizationViewModel {
  override fun invoke(): PairingFinalizationViewModel {
    // The provider returns the instance the store already keeps for this class and calls the
    // factory only when none exists; a null store throws here.
    return ViewModelProvider(viewModelStore!!, factory).get(PairingFinalizationViewModel::class.java)
  }
}
