/*
 * Back-arrow handler forwarding each call to the view model's requestDismiss.
 */
package app.favourite.confirm

class ViewModelCloseCallback(
    val viewModel: ConfirmFavouriteViewModel
) : () -> kotlin.Unit{
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
