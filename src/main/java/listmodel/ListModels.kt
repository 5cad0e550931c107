/*
 * Re-exports app.ui.SelectableItem in this package and adds a row model with nullable text.
 */
package listmodel

typealias SelectableItem<T> = app.ui.SelectableItem<T>

/** The text of a list row. */
data class TextConfiguration(val text: String?)
