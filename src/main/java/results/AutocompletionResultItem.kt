package results

import addresses.AddressType

/**
 * A ride as a card shows it: its addresses and stops, the detail texts around them, the source of
 * the pickup address and whether the payment needs authentication.
 */
data class AutocompletionResultItem(
    val pickupAddress: String?,
    val destinationAddress: String?,
    val viaCellStops: List<String> = emptyList(),
    val headline: String = "",
    val pickupDetail: String? = null,
    val destinationDetail: String? = null,
    val trailingDetail: String? = null,
    val addressType: AddressType = AddressType.UNKNOWN,
    val authenticationRequired: Boolean = false,
)
