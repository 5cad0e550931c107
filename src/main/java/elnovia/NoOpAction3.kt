/*
 * A zero-argument callback whose invoke does nothing and returns Unit.
 */
package elnovia

internal object NoOpAction3: Function0<Unit> {
    override fun invoke() = Unit
}
