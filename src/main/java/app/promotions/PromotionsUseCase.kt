package app.promotions

/** The promotions offered for a booking. */
class PromotionsUseCase(private val promotionsRepository: PromotionsRepository)
