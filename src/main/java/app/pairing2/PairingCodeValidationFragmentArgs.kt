/*
 * Navigation arguments for the pairing code validation screen, rebuilt from a Bundle. Both
 * pairingInfo and pairingIntentId are required. A missing key or a null value throws
 * IllegalArgumentException, each case with its own message. There are no defaults, unlike the
 * favourite edit arguments.
 */
package app.pairing2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import java.io.Serializable

data class PairingCodeValidationFragmentArgs(
    val pairingInfo: DomainPairingInfo,
    val pairingIntentId: String
) :  NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PairingCodeValidationFragmentArgs {
            // Setting the class loader lets the parcelled DomainPairingInfo be unmarshalled with
            // this app's classes.
            bundle.setClassLoader(PairingCodeValidationFragmentArgs::class.java.classLoader)
            val __pairingInfo : DomainPairingInfo
            if (bundle.containsKey("pairingInfo")) {
                // The check depends only on the static type DomainPairingInfo. If that type is
                // neither Parcelable nor Serializable, every bundle containing this key throws
                // UnsupportedOperationException before the value is read.
                if (Parcelable::class.java.isAssignableFrom(DomainPairingInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainPairingInfo::class.java)) {
                    __pairingInfo = bundle.get("pairingInfo") as DomainPairingInfo?
                            ?: throw IllegalArgumentException("Argument \"pairingInfo\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(DomainPairingInfo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pairingInfo\" is missing and does not have an android:defaultValue")
            }
            val __pairingIntentId : String
            if (bundle.containsKey("pairingIntentId")) {
                // getString returns null when the key maps to null, and that null is rejected here
                // instead of being stored.
                __pairingIntentId = bundle.getString("pairingIntentId")
                        ?: throw IllegalArgumentException("Argument \"pairingIntentId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"pairingIntentId\" is missing and does not have an android:defaultValue")
            }
            return PairingCodeValidationFragmentArgs(__pairingInfo, __pairingIntentId)
        }
    }
}
