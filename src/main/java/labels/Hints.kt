package labels

/** The hint a text field shows while empty: the field's label. */
fun hintOf(label: String): String = label
