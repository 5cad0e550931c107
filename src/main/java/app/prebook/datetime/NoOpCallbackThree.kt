/*
 * Do-nothing singleton callback used as the sample styled button's click.
 */
package app.prebook.datetime

internal object NoOpCallbackThree : Function0<Unit> {
  override fun invoke() {}
}
