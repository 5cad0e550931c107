/*
 * Reads the pickup page's start address out of a navigation bundle; a missing "address" entry
 * gives null.
 */
package app.pickup

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.address.DomainAddress

/** The pickup page's navigation argument: the address it opens with (none: the phone's location). */
data class PickupAddressFragmentArgs(val address: DomainAddress?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickupAddressFragmentArgs {
            // Unparcelling the DomainAddress needs this class's loader, which the bundle's default
            // may not reach.
            bundle.classLoader = PickupAddressFragmentArgs::class.java.classLoader
            // getParcelable(String) is deprecated on newer Android levels.
            @Suppress("DEPRECATION")
            return PickupAddressFragmentArgs(bundle.getParcelable("address"))
        }
    }
}

/** Where the pickup page has navigated: still on its first look. */
enum class PickupAddressDirections { Initial }
