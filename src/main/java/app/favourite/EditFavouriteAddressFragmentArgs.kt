/*
 * Navigation argument for the favourite-address edit screen, rebuilt from a Bundle. The favourite
 * type defaults to CUSTOM when the key is absent. A key that is present but holds null is rejected
 * with IllegalArgumentException.
 */
package app.favourite

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class EditFavouriteAddressFragmentArgs(
    val favouriteType: DomainFavouriteType = DomainFavouriteType.CUSTOM
) :  NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFavouriteAddressFragmentArgs {
            // Setting the class loader lets the stored value be unmarshalled with this app's
            // classes.
            bundle.setClassLoader(EditFavouriteAddressFragmentArgs::class.java.classLoader)
            val __favouriteType : DomainFavouriteType
            if (bundle.containsKey("favouriteType")) {
                // This check depends only on the static type DomainFavouriteType, so it gives the
                // same answer on every call. If that type is neither Parcelable nor Serializable,
                // any bundle carrying the key throws.
                if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                    __favouriteType = bundle.get("favouriteType") as DomainFavouriteType?
                            ?: throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(DomainFavouriteType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __favouriteType = DomainFavouriteType.CUSTOM
            }
            return EditFavouriteAddressFragmentArgs(__favouriteType)
        }
    }
}
