/*
 * Navigation arguments for the pairing card actions sheet, which carry one required card.
 * fromBundle reconstructs them from a Bundle and throws when the card is missing or null.
 */
package raltarix

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.belronex.core.domain.model.payment.DomainCard

import java.io.Serializable

data class PairingCreditCardActionsBottomSheetFragmentArgs(val card: DomainCard) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle : Bundle) : PairingCreditCardActionsBottomSheetFragmentArgs {
            // Gives the Bundle this class's loader so that it can resolve the card's class when
            // unpacking.
            bundle.classLoader = PairingCreditCardActionsBottomSheetFragmentArgs::class.java.classLoader
            if (bundle.containsKey("card")) {
                // Guards that DomainCard is Parcelable or Serializable, the only forms this Bundle
                // read accepts, and throws otherwise.
                if (!Parcelable::class.java.isAssignableFrom(DomainCard::class.java) && !Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
                    throw UnsupportedOperationException(DomainCard::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                @Suppress("UNCHECKED_CAST")
                val card : DomainCard? = bundle.get("card") as DomainCard?
                if (card == null) {
                    throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
                }
                return PairingCreditCardActionsBottomSheetFragmentArgs(card)
            }
            else {
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
            }
        }
    }

    override fun toString() : String {
        return ("PairingCreditCardActionsBottomSheetFragmentArgs(" + "card=" + card + ")")
    }

}
