/*
 * Holds two optional navigation arguments, a payment method id and a client secret, and rebuilds
 * them from a Bundle through fromBundle. Each key is read only when present, so a Bundle with
 * neither key gives an instance equal to the no-argument constructor.
 */
package pairingauthorization

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PairingPaymentAuthorizationFragmentArgs(
  public val authorizationPaymentMethodId: String? = null,
  public val authorizationClientSecret: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PairingPaymentAuthorizationFragmentArgs {
      // The class loader is set before reading so bundle values resolve against this app's
      // classes.
      bundle.setClassLoader(PairingPaymentAuthorizationFragmentArgs::class.java.classLoader)
      // A missing key gives null, the same as the constructor default, so absent and null are
      // treated alike.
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
      // Arguments are positional, method id first and then secret; both are String?, so swapping
      // them would still compile and silently exchange the two values.
      return PairingPaymentAuthorizationFragmentArgs(__authorizationPaymentMethodId,
          __authorizationClientSecret)
    }
  }
}
