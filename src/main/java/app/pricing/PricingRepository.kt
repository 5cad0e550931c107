package app.pricing

class PricingRepository
