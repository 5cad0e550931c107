/*
 * Stores the payment navigator as its only private property.
 */
package app.modules

import app.paymentnav.PaymentNavigator

class PaymentOpenHelpFunction(private val receiver: PaymentNavigator)
