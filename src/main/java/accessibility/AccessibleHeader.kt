package accessibility

/** A section title as it is read out for a heading: the title's own text. */
fun String.asAccessibleHeader(): String = this
