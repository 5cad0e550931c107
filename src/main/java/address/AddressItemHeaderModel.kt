/*
 * An AddressItem pairing an optional id, null by default, with a TipHeaderState cell.
 */
package address

import uitext.TipHeaderState

data class AddressItemHeaderModel(
    val id: String? = null,
    val cell: TipHeaderState
) : AddressItem
