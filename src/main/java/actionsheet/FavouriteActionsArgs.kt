/*
 * Navigation arguments are rebuilt from a bundle that stores the favourite as a parcelable under
 * "favourite".
 */
package actionsheet

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite

/** The favourite-actions sheet's navigation arguments: the favourite it acts on. */
data class FavouriteActionsArgs(val favourite: DomainFavourite) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FavouriteActionsArgs {
            // The class loader is set first so the parcelable's class can be resolved; a missing
            // favourite throws instead.
            bundle.setClassLoader(FavouriteActionsArgs::class.java.classLoader)
            return FavouriteActionsArgs(bundle.getParcelable("favourite")
                ?: throw IllegalArgumentException("Required argument \"favourite\" is missing"))
        }
    }
}
