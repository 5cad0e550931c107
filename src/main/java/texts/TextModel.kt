package texts

/** A title over a subtitle. */
data class TextModel(val title: String, val subtitle: String? = null)
