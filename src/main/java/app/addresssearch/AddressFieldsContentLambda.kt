/*
 * Composable content that draws the order address fields from the view model's field state, vias
 * flow and field handler.
 */
package app.addresssearch

import androidx.compose.runtime.Composer
import app.ui.addressfields.OrderFieldsContainer

internal class AddressFieldsContentLambda(val viewModelRef: AddressViewModelRef<*>) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when the inputs are unchanged and the composer allows it
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            val viewModel = viewModelRef.addressViewModel
            OrderFieldsContainer(
                viewModel.addressFieldsState,
                viewModelRef.viewModel.viasFlow,
                viewModelRef.viewModel.addressFieldsHandler,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
