/*
 * Holds the payment navigator as its single private property.
 */
package app.modules

import app.paymentnav.PaymentNavigator

class PaymentConfirmFunction(private val receiver: PaymentNavigator)
