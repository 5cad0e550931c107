/*
 * A type alias naming Compose's TextFieldValue, editable text with its selection.
 */
package input

typealias LazyProvider = androidx.compose.ui.text.input.TextFieldValue
