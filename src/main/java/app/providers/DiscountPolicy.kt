package app.providers

/** How a price quote applies discounts. */
enum class DiscountPolicy { DEFAULT }
