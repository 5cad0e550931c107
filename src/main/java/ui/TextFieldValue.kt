package ui

/** A text as a field's hint or title text. */
fun String.toTextFieldValue(): String = this
