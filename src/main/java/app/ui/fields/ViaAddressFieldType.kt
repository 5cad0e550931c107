package app.ui.fields

import com.belronex.core.presentation.AddressFieldType

/** The field of one via (stop), told apart by its id. */
data class ViaAddressFieldType(val id: String) : AddressFieldType()
