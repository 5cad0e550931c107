/*
 * Forwards its fixed index to state.onIndexSelected, and does nothing when that handler is null.
 */
package app.ride.status

import kotlin.jvm.internal.Lambda
import search.PageItemState

internal class IndexCallback(
    val state: PageItemState,
    val index: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        state.onIndexSelected?.invoke(index)
    }
}
