/*
 * Stores the payment navigator as its single private property.
 */
package app.modules

import app.paymentnav.PaymentNavigator

class PaymentOpenCouponsFunction(private val receiver: PaymentNavigator)
