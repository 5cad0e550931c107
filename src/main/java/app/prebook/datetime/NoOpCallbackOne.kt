/*
 * Do-nothing singleton callback used as the sample time field's click.
 */
package app.prebook.datetime

internal object NoOpCallbackOne : Function0<Unit> {
    override fun invoke() {}
}
