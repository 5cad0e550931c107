/*
 * Holds a bottom-sheet button's label, primary flag and optional click callback.
 */
package app.autocomplete

data class CustomBottomSheetAction(val buttonText: String, val primaryAction: Boolean, val action: (() -> Unit)?)
