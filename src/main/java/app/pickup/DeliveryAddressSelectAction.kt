/*
 * No-argument callback that takes a partner delivery's URL and launches
 * partnerDeliveryChipCoroutine with it on the IO dispatcher, in the view model's scope.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import app.model.Delivery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeliveryAddressSelectAction(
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
