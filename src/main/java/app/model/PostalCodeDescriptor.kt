/*
 * Pairs a show flag with a display-format regex; by default it is hidden and uses pattern (.*?).
 */
package app.model

data class PostalCodeDescriptor(
    val shouldShow: Boolean = false,
    val displayFormat: Regex = Regex("(.*?)")
)
