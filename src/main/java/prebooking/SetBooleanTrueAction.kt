/*
 * A no-argument callback that sets the held state's value to true on every call.
 */
package prebooking

internal class SetBooleanTrueAction(
    private val state: m0.p1_2<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        state.value = true
    }
}
