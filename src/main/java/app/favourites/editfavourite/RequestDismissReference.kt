/*
 * Toolbar back-arrow callback that forwards to the view model's requestDismiss.
 */
package app.favourites.editfavourite

class RequestDismissReference(
    private val receiver: EditFavouriteViewModel,
) : () -> Unit {
    override fun invoke(): Unit = receiver.requestDismiss()
}
