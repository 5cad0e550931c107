/*
 * A zero-argument callback whose invoke does nothing and returns Unit.
 */
package elnovia

internal object NoOpAction1: Function0<Unit> {
    override fun invoke() = Unit
}
