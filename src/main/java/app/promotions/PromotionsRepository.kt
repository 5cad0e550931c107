package app.promotions

/** The passenger's promotions. */
class PromotionsRepository
