/*
 * Holds the favourite passed to the edit screen and rebuilds it from a navigation Bundle.
 */
package app.favourites.editfavourite

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

data class EditFavouriteFragmentArgs(
    val favourite: DomainFavourite,
) : NavArgs {
    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EditFavouriteFragmentArgs {
            // The class loader is set first so the stored favourite can be unmarshalled as its own
            // class.
            bundle.setClassLoader(EditFavouriteFragmentArgs::class.java.classLoader)
            // A missing key, a favourite class that is neither Parcelable nor Serializable, or a
            // stored null each throws instead of returning args.
            if (!bundle.containsKey("favourite")) {
                throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) &&
                !Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${DomainFavourite::class.java.name} must implement Parcelable or Serializable or must be an Enum.",
                )
            } else {
                // The value is cast to a nullable favourite, so a stored null passes the cast and
                // is rejected below.
                val favourite: DomainFavourite? = bundle.get("favourite") as DomainFavourite?
                if (favourite != null) {
                    return EditFavouriteFragmentArgs(favourite)
                } else {
                    throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")
                }
            }
        }
    }
}
