/*
 * Keeps a private reference to the payment navigator and nothing else.
 */
package app.modules

import app.paymentnav.PaymentNavigator

class PaymentOpenWalletFunction(private val receiver: PaymentNavigator)
