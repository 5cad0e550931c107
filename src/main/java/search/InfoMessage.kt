/*
 * Pairs a coupon content with the kind of notice it is, and maps a selection flag to an action
 * button's background colour.
 */
package search

import androidx.compose.ui.graphics.Color
import coupons.CouponContent

/** A notice on a sheet: its text (and a close action, the content's delete), and its kind. */
data class InfoMessage(val content: CouponContent, val type: InfoMessageType)

/**
 * Adding a kind makes exhaustive when expressions over this enum fail to compile until the new
 * kind is handled.
 */
enum class InfoMessageType { Info, Warning }

/** An action button's background: highlighted while its choice is on. */
fun SelectionIndicator(selected: Boolean): Color = if (selected) Color(0x1F000000) else Color.Unspecified
