/*
 * Attaches the destination search fragment to the pairing graph and logs a screen view on every
 * resume.
 */
package app.pairing.destination

import android.content.Context
import app.addresssearch.BaseViewModelFragment
import app.pairing.PairingInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager

/** Pair & Pay's destination search: the address picked goes to the paired ride. */
class PairingDestinationFragment : BaseViewModelFragment<PairingDestinationViewModel>(PairingDestinationViewModel::class.java) {
    /**
     * Injection runs after super.onAttach, through the same PairingInjector as the other pairing
     * screens.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as PairingInjector).injectPairingDestination(this)
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen logs it again.
        viewModel.trackScreenView()
    }
}
