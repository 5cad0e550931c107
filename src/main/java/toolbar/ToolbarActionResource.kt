package toolbar

import androidx.annotation.DrawableRes

/** A toolbar icon from a drawable resource that runs onClick when tapped. */
data class ToolbarActionResource(@DrawableRes val iconRes: Int, val onClick: () -> Unit)
