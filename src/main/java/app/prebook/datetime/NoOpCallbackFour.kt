/*
 * Do-nothing singleton callback used as the sample plain button's click.
 */
package app.prebook.datetime

internal object NoOpCallbackFour : Function0<Unit> {
  override fun invoke() {}
}
