package listitem

/** A title with an optional subtitle under it. */
data class TextItemModel(val title: String?, val subtitle: String? = null)
