/*
 * Turns a string callback into a no-argument action that always passes the stored text.
 */
package app.autocomplete

class ClickTextAction(
    val callback: (String) -> Unit,
    val text: String
) : () -> Unit {
    override fun invoke() {
        callback.invoke(text)
    }
}
