/*
 * Carries the edit-card screen's one required argument, the payment method id, in and out of a
 * navigation Bundle under the key "paymentMethodId". toBundle writes it, and fromBundle reads it
 * back and rejects a bundle that lacks it.
 */
package cards

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditCardFlowEditCardFragmentArgs(val paymentMethodId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("paymentMethodId", paymentMethodId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditCardFlowEditCardFragmentArgs {
            bundle.classLoader = EditCardFlowEditCardFragmentArgs::class.java.classLoader
            // A missing key and a null value fail with separate messages, so the error says which
            // of the two happened.
            if (!bundle.containsKey("paymentMethodId")) {
                throw IllegalArgumentException("Required argument \"paymentMethodId\" is missing and does not have an android:defaultValue")
            }
            val paymentMethodId = bundle.getString("paymentMethodId")
                ?: throw IllegalArgumentException("Argument \"paymentMethodId\" is marked as non-null but was passed a null value.")
            return EditCardFlowEditCardFragmentArgs(paymentMethodId)
        }
    }
}
