/*
 * A shared no-op callback, which the wallet list passes as its selected-method action.
 */
package app.paymentmethods

object EmptyAction : () -> Unit {
    override operator fun invoke() {
        // no-op
    }
}
