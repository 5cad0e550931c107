/*
 * Action that removes the via field whose type matches the given one, republishes viasFlow and
 * rewrites the ride's via addresses from the remaining entries, then clears the pending address
 * and refreshes via state.
 */
package app.addresssearch

import app.ui.fields.ViaAddressFieldType
import com.belronex.core.presentation.AddressFieldType

internal class RemoveAddressViaAction(
    val viewModel: AddressViewModel,
    addressFieldType: ViaAddressFieldType
) : Function0<Unit> {

    val addressFieldType: AddressFieldType = addressFieldType

    override fun invoke() {
        val viewModel: AddressViewModel = viewModel
        val addressFieldType: AddressFieldType = addressFieldType
        if (viewModel.viasFlow.value.isNotEmpty()) {
            val viaList = viewModel.viaList
            val indexOfFirst = viaList.indexOfFirst { it.first.address.fieldType == addressFieldType }
            viaList.removeAt(indexOfFirst)

            viewModel.viasFlow.value = viaList.map { it.first }
            // Only pairs whose second element is set count as ride vias, so unfilled via fields
            // are left out.
            viewModel.ride.viaAddresses = viaList.filter { it.second != null }.mapNotNull { it.second }
        }
        viewModel.pendingAddress = null
        viewModel.setPendingAddress(null)
        viewModel.refreshViaState()
    }
}
