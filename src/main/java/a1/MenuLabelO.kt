package a1

import java.util.Locale

/** A menu entry's label: the text with its first letter upper case. */
fun String.toMenuLabel(): String = replaceFirstChar { it.titlecase(Locale.getDefault()) }
