package app.coupons

/** The passenger's coupons. */
class CouponsRepository
