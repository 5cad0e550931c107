package app.paymentmethods

import ff.ConfigurationRepository

/** The payment methods of [repository] as the app's configuration allows them. */
class PaymentMethodsFilter(
    private val repository: PaymentMethodsRepository,
    private val configurationRepository: ConfigurationRepository
) : PaymentMethodsRepository()
