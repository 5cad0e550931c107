/*
 * Button action that opens the cancellation dialog through requestCancellation.
 */
package app.elnovia

class CancelRequestFunction(private val viewModel: BaseElnoViaViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestCancellation()
    }
}
