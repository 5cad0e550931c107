package app.preferences

/**
 * A value with an optional label; either part may be unset.
 */
data class LabeledValue(val label: String?, val value: Any?)
