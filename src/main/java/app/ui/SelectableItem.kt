/*
 * Holds one pickable list entry. The value, title and onSelected properties are read-only aliases
 * that return item, text and onClick.
 */
package app.ui

/** A list entry that can be picked: its value, its text, whether it is the picked one, and what picking it does. */
data class SelectableItem<T>(
    val item: T,
    val text: String?,
    val onClick: (T) -> Unit,
    val selected: Boolean,
) {
    val value: T get() = item
    val title: String? get() = text
    val onSelected: (T) -> Unit get() = onClick
}
