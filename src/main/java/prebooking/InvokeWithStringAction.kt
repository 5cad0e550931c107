/*
 * String callback that selects the address captured when it was built.
 */
package prebooking

class InvokeWithStringAction(private val viewModel: EditPrebookingViewModel, private val value: String) : (String) -> Unit {
    override fun invoke(p1: String) {
        // The callback argument is not used; the stored value is passed.
        viewModel.onAddressSelected(value)
    }
}
