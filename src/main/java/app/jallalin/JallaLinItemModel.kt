/*
 * Holds one selectable list entry: an id and optional display text.
 */
package app.jallalin

data class JallaLinItemModel(
    val id: String,
    val displayText: String?
)
