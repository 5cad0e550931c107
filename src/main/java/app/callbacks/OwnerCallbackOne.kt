/*
 * A no-argument callback that asks its view model to dismiss.
 */
package app.callbacks

class OwnerCallbackOne(val owner: PrebookingConfirmationViewModel) : () -> Unit {
    override fun invoke() {
        owner.requestDismiss()
    }
}
