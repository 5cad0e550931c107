/*
 * Suspends while the view model redisplays its fields, passing null.
 */
package prebooking

class DisplayFieldsContinuation(
    private val viewModel: EditPrebookingViewModel,
) {
    suspend operator fun invoke() = viewModel.displayFields(null)
}
