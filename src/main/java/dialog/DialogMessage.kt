/*
 * Fills the format: "Remove %s?" with "Visa" gives "Remove Visa?".
 */
package dialog

/** A dialog's text: a format with one placeholder ([dialogMessage]) and the text that fills it ([argument]). */
data class DialogMessage(val dialogMessage: String, val argument: String) {
    val text: String get() = String.format(dialogMessage, argument)
}
