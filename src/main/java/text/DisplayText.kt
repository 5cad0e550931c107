package text

/** The text as shown on screen. */
fun String.toDisplayText(): String = this
