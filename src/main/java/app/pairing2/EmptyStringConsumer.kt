/*
 * No-op string callback, passed as the submit handler in the pairing preview.
 */
package app.pairing2

object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
        // Intentionally empty.
    }
}
