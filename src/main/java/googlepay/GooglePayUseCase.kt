package googlepay

import app.paymentmethods.PaymentMethodsSelectionUseCase
import app.paymentoptions.PaymentOptionsUseCase
import app.pricing.PricingRepository
import location.LocationRepository

/** Google Pay for a booking's fare; the DI builds it as the payment selection use case. */
class GooglePayUseCase(
    private val pricingRepository: PricingRepository,
    private val paymentMethodsSelectionUseCase: PaymentMethodsSelectionUseCase,
    private val locationRepository: LocationRepository,
    private val paymentOptionsUseCase: PaymentOptionsUseCase
)
