/*
 * Type aliases only: the four local names resolve, two to each, onto two formatter types in the
 * formatters package.
 */
package formatting

// The vehicle list's formatters, under the names its model takes them.

/** A sum of money in a currency. */
typealias CurrencyFormatter = formatters.AmountFormatter
typealias LocaleFormatter = formatters.AmountFormatter

/** A whole percentage. */
typealias DiscountFormatter = formatters.LocaleFormatter
typealias AmountFormatter = formatters.LocaleFormatter
