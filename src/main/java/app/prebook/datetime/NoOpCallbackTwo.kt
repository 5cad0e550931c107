/*
 * Do-nothing singleton callback used as the sample date field's click.
 */
package app.prebook.datetime

internal object NoOpCallbackTwo : Function0<Unit> {
  override fun invoke() {}
}
