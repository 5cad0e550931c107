package toolbar

/** A screen title as the toolbar model holds it. */
fun String.toToolbarTitle(): CharSequence = this
