/*
 * Holds the payment navigator as its only private property.
 */
package app.modules

import app.paymentnav.PaymentNavigator

class PaymentGoBackFunction(private val receiver: PaymentNavigator)
