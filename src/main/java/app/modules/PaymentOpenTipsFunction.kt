/*
 * Holds a private reference to the payment navigator and nothing else.
 */
package app.modules

import app.paymentnav.PaymentNavigator

class PaymentOpenTipsFunction(private val receiver: PaymentNavigator)
