/*
 * Keeps the payment navigator as its single private property.
 */
package app.modules

import app.paymentnav.PaymentNavigator

class PaymentOpenAddCardFunction(private val receiver: PaymentNavigator)
