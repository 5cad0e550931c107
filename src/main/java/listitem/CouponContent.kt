/*
 * Only type aliases, so both names refer to the same types in app.listitem.
 */
package listitem

/** The list row and its icon under the names the onboarding payment step uses. */
typealias CouponContent = app.listitem.ListItemData
typealias NavigationIcon = app.listitem.ListItemIcon
