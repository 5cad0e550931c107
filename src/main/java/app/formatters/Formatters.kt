/*
 * Maps the formatter names the offer page uses onto shared formatter types. Each base name and its
 * Impl name refer to the very same class.
 */
package app.formatters

// The offer page's formatters, under the names its model takes them.

/** A sum of money in a currency. */
typealias PriceFormatter = formatters.AmountFormatter
typealias PriceFormatterImpl = formatters.AmountFormatter

/** A whole percentage. */
typealias PercentFormatter = formatters.LocaleFormatter
typealias PercentFormatterImpl = formatters.LocaleFormatter

/** A pickup time. */
typealias DateTimeFormatter = formatting.DateTimeFormatter
typealias DateTimeFormatterImpl = formatting.DateTimeFormatter
