/*
 * Holds the required, non-null DomainCard navigation argument stored under the key "card".
 * fromBundle sets the bundle's class loader, checks that the key is present, reads the value as a
 * DomainCard and builds the args. It throws IllegalArgumentException when the key is missing or
 * the value is null.
 */
package creditcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.payment.DomainCard
import java.io.Serializable

data class CreditCardActionsBottomSheetFragmentArgs(
    val card: DomainCard
) : NavArgs {

    companion object {
        /**
         * Exposed as a static method to Java callers.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditCardActionsBottomSheetFragmentArgs {
            // Set before reading, so a parcelled or serialized card is restored with this class's
            // loader.
            bundle.setClassLoader( CreditCardActionsBottomSheetFragmentArgs::class.java.classLoader )
            var tmp = bundle.containsKey("card")
            if (tmp) {
                val java_card: DomainCard?
                if (Parcelable::class.java.isAssignableFrom( DomainCard::class.java ) || Serializable::class.java.isAssignableFrom( DomainCard::class.java )) {
                    val tmp_0 = bundle.get("card")
                    // A value of another type under "card" makes this cast throw
                    // ClassCastException.
                    java_card = tmp_0 as DomainCard?
                } else {
                    throw UnsupportedOperationException( "" + DomainCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum." )
                }
                val tmp_1 = java_card
                // A key that is present but holds null is rejected here, separately from a missing
                // key.
                if (tmp_1 == null) throw IllegalArgumentException(
                    "Argument \"card\" is marked as non-null but was passed a null value."
                )
                val card = tmp_1
                val tmp_2 = CreditCardActionsBottomSheetFragmentArgs(card)
                return tmp_2
            } else throw IllegalArgumentException(
                "Required argument \"card\" is missing and does not have an android:defaultValue"
            )
        }
    }
}
