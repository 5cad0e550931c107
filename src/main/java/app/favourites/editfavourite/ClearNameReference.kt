/*
 * Callback that empties the name field through the view model's updateName.
 */
package app.favourites.editfavourite

class ClearNameReference(
    private val receiver: EditFavouriteViewModel,
) : () -> Unit {
    override fun invoke(): Unit {
        receiver.updateName("")
    }
}
