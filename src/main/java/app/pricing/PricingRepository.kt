package app.pricing

/** Prices of the booking's products. */
class PricingRepository
