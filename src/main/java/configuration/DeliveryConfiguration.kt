package configuration

import java.util.Currency

/** Deliveries can be scheduled where pre-booking is on. */
suspend fun ConfigurationRepository.isScheduledDeliveryEnabled(): Boolean = isPrebookingEnabled()

/** The symbol of the configured currency, e.g. "£". */
suspend fun ConfigurationRepository.getCurrencySymbol(): String = Currency.getInstance(getCurrencyCode()).symbol
