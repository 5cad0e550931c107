/*
 * Reads the vehicle list's required fleet argument from a navigation bundle and fails at once when
 * it is absent.
 */
package offers

import android.os.Bundle
import androidx.navigation.NavArgs

/** The vehicle list's argument: the fleet whose vehicles it lists. */
data class OfferVehicleListFragmentArgs(val vehicleId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferVehicleListFragmentArgs {
            bundle.setClassLoader(OfferVehicleListFragmentArgs::class.java.classLoader)
            // Two checks with their own messages: the key must exist, and then its value must not
            // be null; each throws IllegalArgumentException.
            require(bundle.containsKey("vehicleId")) { "Required argument \"vehicleId\" is missing and does not have an android:defaultValue" }
            return OfferVehicleListFragmentArgs(requireNotNull(bundle.getString("vehicleId")) { "Argument \"vehicleId\" is marked as non-null but was passed a null value." })
        }
    }
}
