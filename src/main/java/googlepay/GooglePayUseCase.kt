package googlepay

import app.paymentmethods.PaymentMethodsSelectionUseCase
import app.paymentoptions.PaymentOptionsUseCase
import app.pricing.PricingRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import location.LocationRepository

/** Google Pay for a booking's fare; the DI builds it as the payment selection use case. */
class GooglePayUseCase(
    private val pricingRepository: PricingRepository,
    private val paymentMethodsSelectionUseCase: PaymentMethodsSelectionUseCase,
    private val locationRepository: LocationRepository,
    private val paymentOptionsUseCase: PaymentOptionsUseCase
) {
    private val requests = MutableSharedFlow<Double>(extraBufferCapacity = 1)

    /** Google Pay sheets to open, each for an amount; the screen showing the booking collects them. */
    val paymentRequests: SharedFlow<Double> get() = requests

    /** Asks for a Google Pay payment of amount (nothing when the fare is not known). */
    suspend fun pay(amount: Double?) {
        amount?.let { requests.emit(it) }
    }
}
