/*
 * Completion handler that ignores the error, even null, and publishes a copy of menuItemList to
 * menuItems.
 */
package app.menu

class MenuErrorHandler(
    private val viewModel: MenuViewModel
) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        viewModel.menuItems.postValue(viewModel.menuItemList.toList())
    }

}
