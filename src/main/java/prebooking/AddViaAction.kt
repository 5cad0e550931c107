/*
 * Adds an empty address to the view model's booking when the booking has fewer than three
 * addresses. It then sends the updated booking to updateBookingDetails on a background coroutine.
 */
package prebooking

import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddViaAction(private val receiver: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() {
        val addressCount = receiver.booking?.addresses?.size ?: 0
        // With two addresses the list grows to three, and with three or more nothing happens. With
        // no booking, copy on null leaves the booking null, so the launch is skipped.
        if (addressCount < 3) {
            val addresses = mutableListOf<DomainAddress>()
            receiver.booking?.addresses?.forEach { addresses.add(it) }
            addresses.add(DomainAddress())

            receiver.booking = receiver.booking?.copy(addresses = addresses)
            receiver.booking?.let {
                receiver.viewModelScope.launch(Dispatchers.Default) {
                    receiver.updateBookingDetails(it)
                }
            }
        }
    }
}
