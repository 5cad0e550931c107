/*
 * Local names for the account's delete state and the toolbar's NavigationIcon, which defaults to a
 * no-op tap and no spoken text.
 */
package widgets

import androidx.annotation.DrawableRes

typealias DeleteAccountButtonState = account.DeleteAccountState

/** An icon with its spoken text and tap action, as the toolbar model holds it. */
fun NavigationIcon(
    @DrawableRes iconDrawable: Int,
    onIconClick: () -> Unit = {},
    accessibilityIconText: String? = null,
) = toolbar.NavigationIcon(iconDrawable, onIconClick, accessibilityIconText)
