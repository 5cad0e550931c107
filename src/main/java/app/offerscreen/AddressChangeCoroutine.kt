/*
 * Extension that forwards the given field type to onAddressFieldChanged with true.
 */
package app.offerscreen

import com.belronex.core.presentation.AddressFieldType

internal suspend fun OfferViewModelImpl.AddressChangeCoroutine(type: AddressFieldType) {
    this@AddressChangeCoroutine.onAddressFieldChanged(type, true)
}
