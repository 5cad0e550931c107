package strings

import payment.PaymentMethod
import payment.display.iconRes

/** A payment method's icon, as the payment picker asks the resolver for it. */
fun StringResolver.iconResId(paymentMethod: PaymentMethod): Int = paymentMethod.iconRes()
