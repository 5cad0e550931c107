package app.icons

import androidx.annotation.DrawableRes

/** A toolbar icon and what tapping it does. */
data class IconAction(@DrawableRes val iconRes: Int, val onClick: () -> Unit)
