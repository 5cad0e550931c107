package app.wallet

import app.paymentmethods.PaymentMethodsSelectionUseCase
import app.paymentoptions.PaymentOptionsUseCase
import app.pricing.PricingRepository
import location.LocationRepository

/** The payment selected for a booking. */
class PaymentSelectionUseCase(
    private val pricingRepository: PricingRepository,
    private val paymentMethodsSelectionUseCase: PaymentMethodsSelectionUseCase,
    private val locationRepository: LocationRepository,
    private val paymentOptionsUseCase: PaymentOptionsUseCase
)
