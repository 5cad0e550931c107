/*
 * Shared singleton (String) -> Unit callback that ignores its argument entirely.
 */
package app.booking.navigation2

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
