/*
 * Callable that clears the menu loading flag by posting false to its LiveData.
 */
package app.menu

class CloseMenuFunctionRef(val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loading.postValue(false)
    }
}
