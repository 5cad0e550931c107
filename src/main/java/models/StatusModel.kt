/*
 * label and isSelected just read text and enabled, and TaxiOption is another name for this same
 * type.
 */
package models

/** A selectable chip (a fleet): its id, label, whether it is selected, and the handler given its id. */
data class StatusModel(
    val id: String,
    val text: String,
    val enabled: Boolean,
    val onClick: (String) -> Unit,
) {
    val label: String get() = text
    val isSelected: Boolean get() = enabled
}

typealias TaxiOption = StatusModel
