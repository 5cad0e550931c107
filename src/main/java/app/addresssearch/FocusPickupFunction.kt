/*
 * Reacts to the pickup field gaining focus by recording the focused field, sending a tracking
 * event and marking the comment section active.
 */
package app.addresssearch

import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.presentation.base.trackAsync
import analytics.AddressTracking

class FocusPickupFunction(
    private val receiver: PickupAddressViewModel,
) {
    operator fun invoke(p0: Boolean, p1: Any?) {
        // The safe cast passes null when p1 is not an AddressFieldType.
        receiver.setFocusedField(p1 as? AddressFieldType)
        receiver.trackAsync(receiver.tracker, AddressTracking.FOCUS_PICKUP)
        receiver._uiState.value = receiver._uiState.value.copy(
            comment = receiver._uiState.value.comment.copy(
                isActive = true,
            )
        )
    }
}
