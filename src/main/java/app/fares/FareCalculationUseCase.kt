package app.fares

import app.farequotes.FareQuoteUseCase
import app.feesdata.FeesRepository
import app.paymentrules.PaymentRules
import app.pricing.PriceQuoteUseCase
import app.pricing.PricingRepository
import app.renvonix.UserRepository
import location.LocationRepository

/** Works out a booking's fare. */
class FareCalculationUseCase(
    private val userRepository: UserRepository,
    private val paymentRules: PaymentRules,
    private val priceQuoteUseCase: PriceQuoteUseCase,
    private val locationRepository: LocationRepository,
    private val fareQuoteUseCase: FareQuoteUseCase,
    private val taxCalculator: TaxCalculator,
    private val feesRepository: FeesRepository,
    private val pricingRepository: PricingRepository,
    private val currentFareRepository: CurrentFareRepository
)
