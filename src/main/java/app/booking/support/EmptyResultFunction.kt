/*
 * A shared no-argument function that does nothing and returns Unit.
 */
package app.booking.support

object EmptyResultFunction : Function0<Unit> {
  override fun invoke() = Unit
}
