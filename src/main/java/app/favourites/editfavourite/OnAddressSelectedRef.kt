/*
 * Function object that re-applies the view model's current favourite type through onTypeChanged.
 */
package app.favourites.editfavourite

class OnAddressSelectedRef(private val viewModel: EditFavouriteViewModel) :
        Function0<Unit> {
    override fun invoke() {
        viewModel.onTypeChanged(viewModel.favourite?.type)
    }
}
