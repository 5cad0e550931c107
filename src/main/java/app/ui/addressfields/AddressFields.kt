/*
 * Models the state the order's address fields are drawn from and the callbacks they send back: the
 * pickup and destination fields, the removable stop fields, and whether a stop may be added. Every
 * callback names its field by its AddressFieldType, so one handler serves all the fields.
 */
package app.ui.addressfields

import com.belronex.core.presentation.AddressFieldType

/** One address field of the order: which field, its text and hint, whether it has the focus. */
data class AddressField(
    val fieldType: AddressFieldType,
    val text: String,
    val hint: String,
    val isFocused: Boolean = false,
)

/** A via (stop) field and how to remove it. */
data class ViaField(val address: AddressField, val onRemove: () -> Unit)

/** The pickup and destination fields, and whether a stop may be added. */
data class AddressFieldsState(
    val pickup: AddressField,
    val destination: AddressField,
    val canAddVia: Boolean = false,
)

/** What the fields report: a typed text, a focused field, a tap on "add stop". */
interface AddressFieldsHandler {
    fun onTextChanged(fieldType: AddressFieldType, text: String)
    fun onFocused(fieldType: AddressFieldType)
    fun onAddVia()
}
