/*
 * An AddressItem pairing an id, which must be passed even when null, with a CouponContent cell and
 * its SuggestionType.
 */
package address

import coupons.CouponContent
import suggestion.SuggestionType

data class AddressItemSuggestionModel(
    val id: String?,
    val cell: CouponContent,
    val type: SuggestionType
) : AddressItem
