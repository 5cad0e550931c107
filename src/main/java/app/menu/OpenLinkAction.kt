/*
 * Click action that posts a MenuItemClickedEvent and then opens the URL held in urlSource.
 */
package app.menu

import event.Event
import on.Result as DataResult

class OpenLinkAction(
    val viewModel: MenuViewModel,
    private val urlSource: DataResult<String>,
) :
    () -> Unit {
    override fun invoke() {
        with(viewModel) {
            events.postValue(Event(MenuItemClickedEvent))
            // Precondition: urlSource must be a Success, because the cast throws
            // ClassCastException for any other Result.
            with(urlSource as DataResult.Success<String>) {
                navigator.openUrl(value)
            }
        }
    }
}
