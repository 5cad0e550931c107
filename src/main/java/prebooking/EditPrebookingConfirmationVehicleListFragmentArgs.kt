/*
 * Holds the navigation arguments for one destination, a single required fleetId string, and
 * rebuilds them from a Bundle.
 */
package prebooking

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditPrebookingConfirmationVehicleListFragmentArgs(
  val fleetId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditPrebookingConfirmationVehicleListFragmentArgs {
      // Sets the class loader before reading, so that unparcelling the bundle uses this class's
      // loader.
      bundle.setClassLoader(EditPrebookingConfirmationVehicleListFragmentArgs::class.java.classLoader)
      val __fleetId : String?
      if (bundle.containsKey("fleetId")) {
        __fleetId = bundle.getString("fleetId")
        if (__fleetId == null) {
          throw IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
      }
      return EditPrebookingConfirmationVehicleListFragmentArgs(__fleetId)
    }
  }
}
