/*
 * Passes fare amounts to whoever collects paymentRequests; pay drops a null amount and otherwise
 * emits it into a shared flow.
 */
package googlepay

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Google Pay for a booking's fare. */
class GooglePayUseCase {
    /**
     * With no replay, an amount emitted while nothing collects is not kept; the single buffer slot
     * lets emit return without waiting on a slow collector.
     */
    private val requests = MutableSharedFlow<Double>(extraBufferCapacity = 1)

    /** Google Pay sheets to open, each for an amount; the screen showing the booking collects them. */
    val paymentRequests: SharedFlow<Double> get() = requests

    /** Asks for a Google Pay payment of amount (nothing when the fare is not known). */
    suspend fun pay(amount: Double?) {
        amount?.let { requests.emit(it) }
    }
}
