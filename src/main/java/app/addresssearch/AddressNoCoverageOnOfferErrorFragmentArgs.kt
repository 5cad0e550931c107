/*
 * Navigation arguments for the no-coverage error screen, rebuilt from a Bundle by fromBundle; the
 * single argument, focusedField, is optional and defaults to null.
 */
package app.addresssearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

data class AddressNoCoverageOnOfferErrorFragmentArgs(
    val focusedField: AddressFieldType? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressNoCoverageOnOfferErrorFragmentArgs {
            // Setting the class loader lets the stored field type be restored from the bundle with
            // this app's classes.
            bundle.classLoader = AddressNoCoverageOnOfferErrorFragmentArgs::class.java.classLoader
            // A bundle without the key yields args with focusedField null; the type check below
            // runs, and can throw, only when the key is present.
            val focusedField = if (bundle.containsKey("focusedField")) {
                if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java) || Serializable::class.java.isAssignableFrom(
                        AddressFieldType::class.java
                    )
                ) {
                    bundle.get("focusedField") as AddressFieldType?
                } else {
                    throw UnsupportedOperationException("${AddressFieldType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return AddressNoCoverageOnOfferErrorFragmentArgs(focusedField)
        }
    }
}
