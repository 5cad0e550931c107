/*
 * Describes a toolbar navigation icon. The secondary constructor is the only way to set
 * contentDescription.
 */
package toolbar

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp

/**
 * An icon from a drawable resource, drawn at size (unspecified: the drawable's own), that runs onClick
 * when tapped.
 */
data class NavigationIcon(
    @DrawableRes val resId: Int,
    val size: Dp = Dp.Unspecified,
    val onClick: () -> Unit = {},
) {
    /** The icon's spoken text, when it has one. */
    var contentDescription: String? = null
        private set

    // As a body property, contentDescription is outside equals, hashCode and copy, so a copy loses
    // it.
    constructor(@DrawableRes resId: Int, onClick: () -> Unit, contentDescription: String?) : this(resId, onClick = onClick) {
        this.contentDescription = contentDescription
    }
}
