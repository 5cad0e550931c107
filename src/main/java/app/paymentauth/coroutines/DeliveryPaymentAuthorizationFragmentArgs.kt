/*
 * Rebuilds the delivery payment-authorization navigation arguments from a Bundle, where each of
 * the two optional strings may be missing.
 */
package app.paymentauth.coroutines

import android.os.Bundle
import androidx.navigation.NavArgs

public data class DeliveryPaymentAuthorizationFragmentArgs(
  public val authorizationPaymentMethodId: String? = null,
  public val authorizationClientSecret: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeliveryPaymentAuthorizationFragmentArgs {
      // Setting the loader first makes every later read use this class's class loader.
      bundle.setClassLoader(DeliveryPaymentAuthorizationFragmentArgs::class.java.classLoader)
      val __authorizationPaymentMethodId : String?
      if (bundle.containsKey("authorizationPaymentMethodId")) {
        __authorizationPaymentMethodId = bundle.getString("authorizationPaymentMethodId")
      } else {
        __authorizationPaymentMethodId = null
      }
      val __authorizationClientSecret : String?
      if (bundle.containsKey("authorizationClientSecret")) {
        __authorizationClientSecret = bundle.getString("authorizationClientSecret")
      } else {
        __authorizationClientSecret = null
      }
      return DeliveryPaymentAuthorizationFragmentArgs(__authorizationPaymentMethodId,
          __authorizationClientSecret)
    }
  }
}
