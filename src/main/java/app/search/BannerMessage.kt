/*
 * Describes a banner: its text, an optional icon with its action, and whether it is info or a
 * warning.
 */
package app.search

/** The icon a banner's action shows. */
typealias NavigationIcon = toolbar.NavigationIcon

/** What a banner says, with an optional icon that runs its action. */
data class CouponContent(
    val title: String,
    val description: String,
    val icon: NavigationIcon? = null,
    val action: (() -> Unit)? = null,
)

enum class BannerType { Info, Warning }

/** A banner shown on a page: its content and its kind. */
data class BannerMessage(val content: CouponContent, val type: BannerType)
