package text

/** The text as shown on screen. */
fun String.toDisplayText(): String = this

/** The text in Unicode's composed form (NFC). */
fun String.normalize(): String = java.text.Normalizer.normalize(this, java.text.Normalizer.Form.NFC)
