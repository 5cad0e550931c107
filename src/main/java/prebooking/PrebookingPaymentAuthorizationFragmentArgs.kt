/*
 * Navigation arguments for the prebooking payment authorization screen. They hold a single
 * bookingId, which defaults to an empty string.
 */
package prebooking

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrebookingPaymentAuthorizationFragmentArgs(
    val bookingId: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrebookingPaymentAuthorizationFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(PrebookingPaymentAuthorizationFragmentArgs::class.java.classLoader)
            val __bookingId : String?
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getString("bookingId")
                if (__bookingId == null) {
                    throw IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __bookingId = ""
            }
            return PrebookingPaymentAuthorizationFragmentArgs(__bookingId)
        }
    }
}
