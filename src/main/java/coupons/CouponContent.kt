package coupons

import toolbar.NavigationIcon

/**
 * A list cell: title and optional subtitle, a leading icon, a footnote under the row, and what
 * selecting or deleting the cell does (null: the cell can't be selected / deleted).
 */
data class CouponContent(
    val title: String,
    val subtitle: String? = null,
    val icon: NavigationIcon? = null,
    val onSelect: (() -> Unit)? = null,
    val deleteAction: (() -> Unit)? = null,
    val footnote: String? = null,
    val type: String? = null,
)
