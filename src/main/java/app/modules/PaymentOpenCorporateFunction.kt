/*
 * Keeps the payment navigator as its only private property.
 */
package app.modules

import app.paymentnav.PaymentNavigator

class PaymentOpenCorporateFunction(private val receiver: PaymentNavigator)
