/*
 * Button action that ShowAddressMarkerAction puts on the delivery banner. It launches
 * partnerDeliveryChipCoroutine with the partner delivery's URL on the IO dispatcher.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import app.model.Delivery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SelectAddressAction(
    private val viewModel: PickupViewModel,
    private val address: Delivery,
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException if address is not a PartnerDelivery.
        val url = (address as Delivery.PartnerDelivery).urlConfig.url
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            partnerDeliveryChipCoroutine(viewModel, url)
        }
    }
}
