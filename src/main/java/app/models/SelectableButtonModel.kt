package app.models

/**
 * One option of a choice: its label, the value it stands for, whether it is picked, and the
 * handler that is told the value on a tap.
 */
data class SelectableButtonModel<T>(
    val label: String,
    val value: T,
    val isSelected: Boolean,
    val onSelect: (T) -> Unit,
)
