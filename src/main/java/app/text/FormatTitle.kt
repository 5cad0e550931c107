package app.text

import java.util.Locale

/** A label as a title: first letter upper case. */
fun formatTitle(text: String): String = text.replaceFirstChar { it.titlecase(Locale.getDefault()) }
