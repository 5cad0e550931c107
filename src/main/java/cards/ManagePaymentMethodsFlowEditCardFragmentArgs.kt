/*
 * Packs the payment method id for the edit-card screen of the manage-payment-methods flow into a
 * Bundle and reads it back. A bundle without the key, or with a null under it, is rejected with an
 * IllegalArgumentException.
 */
package cards

import android.os.Bundle
import androidx.navigation.NavArgs

data class ManagePaymentMethodsFlowEditCardFragmentArgs(val paymentMethodId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("paymentMethodId", paymentMethodId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManagePaymentMethodsFlowEditCardFragmentArgs {
            bundle.classLoader = ManagePaymentMethodsFlowEditCardFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("paymentMethodId")) {
                throw IllegalArgumentException("Required argument \"paymentMethodId\" is missing and does not have an android:defaultValue")
            }
            // getString returns null for a stored null and also for a value that is not a String,
            // so both cases fail here.
            val paymentMethodId = bundle.getString("paymentMethodId")
                ?: throw IllegalArgumentException("Argument \"paymentMethodId\" is marked as non-null but was passed a null value.")
            return ManagePaymentMethodsFlowEditCardFragmentArgs(paymentMethodId)
        }
    }
}
