/*
 * Navigation arguments with one required, non-null fleetId string. fromBundle rebuilds them from a
 * Bundle and throws IllegalArgumentException when the key is absent or its value is null.
 */
package app.history2

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryEditPrebookingVehicleListFragmentArgs(
    val fleetId: String
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(
            bundle: Bundle,
        ): HistoryEditPrebookingVehicleListFragmentArgs {
            bundle.setClassLoader(
                    HistoryEditPrebookingVehicleListFragmentArgs::class.java.classLoader)
            val __fleetId : String?
            if (bundle.containsKey("fleetId")) {
                __fleetId = bundle.getString("fleetId")
                // containsKey is also true for a key stored with an explicit null, so a present
                // key can still yield null; this check rejects that case.
                if (__fleetId == null) {
                    throw IllegalArgumentException(
                        "Argument \"fleetId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"fleetId\" is missing and does not have an android:defaultValue")
            }
            return HistoryEditPrebookingVehicleListFragmentArgs(__fleetId)
        }
    }
    
}
