/*
 * No-op string callback, passed as the code-change handler in the pairing preview.
 */
package app.pairing2

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(it: String) {
        // Intentionally empty.
    }
}
