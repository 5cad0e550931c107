/*
 * A suspend function object whose invocation calls loadBookings on the edit view model and ignores
 * the scope it is given.
 */
package prebooking

import kotlinx.coroutines.CoroutineScope

/** A new pickup time was saved for the prebooking being edited: the edit screen shows it. */
class DateSelectedCoroutine(private val viewModel: EditPrebookingViewModel, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadBookings()
}
