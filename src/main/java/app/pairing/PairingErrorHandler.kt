/*
 * Completion handler that, whatever the cause, clears the selection and republishes results
 * rebuilt from pairingInfos.
 */
package app.pairing

class PairingErrorHandler(private val viewModel: PairingInfoSelectionViewModel) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        viewModel.apply {
            selectedPairingInfo = null
            results.postValue(buildResults(pairingInfos))
        }
    }
}
