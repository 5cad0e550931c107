package search

import androidx.annotation.DrawableRes

/**
 * An icon on a bottom sheet: a drawable resource with its accessibility description. Subtypes
 * name where the image comes from.
 */
open class BottomSheetIcon(
    val description: String?,
    @DrawableRes val drawableResId: Int,
)

/** An icon drawn from a drawable resource. */
class ResourceIcon(@DrawableRes val resId: Int, val contentDescription: String?) :
    BottomSheetIcon(contentDescription, resId)

/** An icon loaded from a URL; onLoadError receives the failed load's state. */
class RemoteIcon(
    val url: String,
    val contentDescription: String?,
    val onLoadError: (Any) -> Unit = {},
) : BottomSheetIcon(contentDescription, 0)
