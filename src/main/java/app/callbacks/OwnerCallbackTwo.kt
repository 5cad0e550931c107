/*
 * Invoking this callback calls requestDismiss on its view model, the same as OwnerCallbackOne.
 */
package app.callbacks

class OwnerCallbackTwo(val owner: PrebookingConfirmationViewModel) : () -> Unit {
    override fun invoke() {
        owner.requestDismiss()
    }
}
