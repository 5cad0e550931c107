package app.pricing

import app.coupons.CouponsRepository
import app.currency.CurrencyFormatter
import app.providers.DiscountPolicy
import walletdata.WalletRepository

/** Price quotes with coupon and wallet discounts. */
class PriceQuoteUseCase(
    private val couponsRepository: CouponsRepository,
    private val walletRepository: WalletRepository,
    private val discountPolicy: DiscountPolicy,
    private val currencyFormatter: CurrencyFormatter
)
